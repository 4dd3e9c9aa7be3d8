/*
 * Holds mission counts, the missions with their type name and status, and a mission-card list
 * built from the same data.
 */
package app.course.card

import jp.ellanix.tara.core.apolloSchema.type.MissionStatus

data class CourseCardMissionAreaFragment(
  val totalCount: Int,
  val progressCount: Int,
  val missions: List<Mission>,
  val courseCardMissionCardsFragment: MissionCardList
) : A4.w_2.a_2 {

  data class Mission(
    val __typename: String,
    val status: MissionStatus,
  )
}
