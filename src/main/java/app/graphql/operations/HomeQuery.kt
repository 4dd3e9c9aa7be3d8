/*
 * Models the Home GraphQL query. An instance carries the mission-status filter and supplies the
 * query text, the operation name and a fixed operation id. Writing the variables and parsing the
 * response are handed to MembershipDataAdapter and MissionStatusesWriter. The response is read
 * into Data and its nested classes, whose properties follow the selection set. Aliased feature
 * flags and fragment spreads each appear there as their own typed property.
 */
package app.graphql.operations

import app.graphql.adapter2.MembershipDataAdapter
import app.graphql.adapter2.MissionStatusesWriter
import app.apollo.adapters.HomeHeaderFragment
import app.apollo.adapters.HomeAlnoVioScheduleDialogFragment
import app.apollo.adapters.LessonGroup
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import app.fragment.SubjectCardFragment

/**
 * missionStatuses is the only variable, sent as $missionStatuses. It is typed as a non-null list
 * of non-null values, so an empty list can be passed but a null entry cannot be expressed in
 * List<MissionStatus>.
 */
data class HomeQuery(
  val missionStatuses: List<MissionStatus>,
) : A4.L_2<HomeQuery.Data> {
  companion object Document {
    /**
     * Each ${'$'} emits a literal dollar sign, because a raw string would otherwise read
     * $missionStatuses as Kotlin interpolation. After the operation come the definitions of every
     * fragment it spreads, plus DraneFenCardFragment, which is reached only through
     * LessonCurationCarouselFragment.
     */
    fun document(): String = """query Home(${'$'}missionStatuses: [MissionStatus!]!) { ...HomeHeaderFragment membershipKind { code } subjects { type ...SubjectCardFragment } missions(statuses: ${'$'}missionStatuses) { __typename id imageUrl status name subtitle totalCount progressCount recommendCode } isOnboardingFinished mySoundSetting(platform: native) { activated } inAppReviewEnabled: feature(variantKey: "enable-in-app-review") { enabled } isAlnoVioFinishedInThisWeek finishedLessonsCount enableForceTransitionToLandenix: feature(variantKey: "enable-force-transition-to-landenix") { enabled } ...HomeAlnoVioScheduleDialogFragment curationTopics { ...LessonCurationCarouselFragment } }  fragment HomeHeaderFragment on Query { studyStreak { currentDays } myLandenixCoin { amount } myUpcomingAlnoVio { startDate endDate daysToStartDate preparationState } }  fragment SubjectCardFragment on Subject { code name }  fragment HomeAlnoVioScheduleDialogFragment on Query { shouldRemindAlnoVioAutoSchedule { kind { id } } }  fragment DraneFenCardFragment on CurationTopicLesson { completed mainTitle subTitle thumbnailUrl topicCode lessonCode }  fragment LessonCurationCarouselFragment on CurationTopic { mainLabel subLabel lessons { ...DraneFenCardFragment } }"""
  }

  // Operation id (hash of the query document)
  override fun b(): String = "bf4d82ca7b060f9550eb9ef12e78a5f87209f55a3d1fde34befc0a4348703d9f"

  // Query document
  override fun c(): String = Document.document()

  // Operation name
  override fun e(): String = "Home"

  // Buffered adapter for the response data
  override fun a(): A4.a_2<Data> = A4.b_2.c(MembershipDataAdapter, true)

  // Writes the operation variables
  override fun d(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    withDefaults: Boolean,
  ): Unit = MissionStatusesWriter.write(writer, this, customScalarAdapters, withDefaults)

  /**
   * Fields from HomeHeaderFragment and HomeAlnoVioScheduleDialogFragment are spread onto the
   * root Query, so they arrive as whole fragment objects rather than as separate fields.
   */
  data class Data(
    val membershipKind: MembershipKind,
    val subjects: List<Subject>,
    val missions: List<Mission>,
    val isOnboardingFinished: Boolean,
    val mySoundSetting: MySoundSetting,
    val inAppReviewEnabled: InAppReviewEnabled,
    val isAlnoVioFinishedInThisWeek: Boolean,
    val finishedLessonsCount: Int,
    val enableForceTransitionToLandenix: EnableForceTransitionToLandenix,
    val curationTopics: List<CurationTopic>,
    val homeHeaderFragment: HomeHeaderFragment,
    val homeAlnoVioScheduleDialogFragment: HomeAlnoVioScheduleDialogFragment,
  ) : A4.G_2.a_2

  data class MembershipKind(
    val code: MembershipKindCodeEnum,
  )

  /**
   * type is selected directly, while code and name arrive through the SubjectCardFragment spread,
   * so one subject's values are split across these two properties.
   */
  data class Subject(
    val type: SubjectType,
    val subjectCardFragment: SubjectCardFragment,
  )

  /**
   * __typename is requested explicitly in the query. subtitle and recommendCode are the only
   * nullable fields. Progress reads as progressCount out of totalCount, for example 3 of 10.
   */
  data class Mission(
    val __typename: String,
    val id: String,
    val imageUrl: String,
    val status: MissionStatus,
    val name: String,
    val subtitle: String?,
    val totalCount: Int,
    val progressCount: Int,
    val recommendCode: String?,
  )

  /**
   * Filled from mySoundSetting, which the query requests with the platform: native argument.
   */
  data class MySoundSetting(
    val activated: Boolean,
  )

  /**
   * Filled from the aliased feature(variantKey: "enable-in-app-review") selection, so the alias,
   * not the field name, decides which Data property receives it.
   */
  data class InAppReviewEnabled(
    val enabled: Boolean,
  )

  /**
   * Same feature field as InAppReviewEnabled but under a different variantKey and alias; the two
   * aliases keep the results apart.
   */
  data class EnableForceTransitionToLandenix(
    val enabled: Boolean,
  )

  /**
   * The only member is the object for the LessonCurationCarouselFragment spread, which is the sole
   * selection on curationTopics.
   */
  data class CurationTopic(
    val draneFenCarouselFragment: LessonGroup,
  )
}
