package app.course.card

import graphql.progress.fragments.MissionStatusFragment

/**
 * The CourseCardMissionCardsFragment fields (missions { __typename ...MissionStatusFragment }), as
 * CourseCardMissionCardsFragmentAdapter and MissionItemAdapter read them.
 */
data class MissionCardList(
  val missions: List<MissionCardItem>,
) : com.apollographql.apollo.api.Fragment.Data {
  /**
   * __typename carries each mission's concrete GraphQL type alongside its MissionStatusFragment
   * fields.
   */
  data class MissionCardItem(
    val __typename: String,
    val missionStatusFragment: MissionStatusFragment,
  )
}
