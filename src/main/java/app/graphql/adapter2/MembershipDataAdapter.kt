/*
 * Builds and writes HomeQuery.Data, made of ten named fields plus two fragments. a reads the named
 * fields, in whatever order they arrive, into local nullable variables. It then calls reader.n()
 * before each of HomeHeaderFragmentAdapter and ShouldRemindAutoScheduleAdapter to read the
 * fragments, checks every named field with A4.f_2.a and constructs the result. writeValue emits
 * the same ten names in list order, followed by both fragments, so a and writeValue have to change
 * together.
 */
package app.graphql.adapter2

import app.apollo.adapters.HomeHeaderFragmentAdapter
import app.apollo.adapters.ShouldRemindAutoScheduleAdapter
import app.graphql.operations.HomeQuery

object MembershipDataAdapter : A4.a_2<HomeQuery.Data> {

  /**
   * Each name's position is the index that the when in a switches on, for example 7 for
   * "finishedLessonsCount". Inserting or reordering names means renumbering those branches, or
   * values land in the wrong variables.
   */
  private val RESPONSE_NAMES = listOf(
      "membershipKind",
      "subjects",
      "missions",
      "isOnboardingFinished",
      "mySoundSetting",
      "inAppReviewEnabled",
      "isAlnoVioFinishedInThisWeek",
      "finishedLessonsCount",
      "enableForceTransitionToLandenix",
      "curationTopics"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): HomeQuery.Data {
    var membershipKind: HomeQuery.MembershipKind? = null
    var subjects: List<HomeQuery.Subject>? = null
    var missions: List<HomeQuery.Mission>? = null
    var isOnboardingFinished: Boolean? = null
    var mySoundSetting: HomeQuery.MySoundSetting? = null
    var inAppReviewEnabled: HomeQuery.InAppReviewEnabled? = null
    var isAlnoVioFinishedInThisWeek: Boolean? = null
    var finishedLessonsCount: Int? = null
    var enableForceTransitionToLandenix: HomeQuery.EnableForceTransitionToLandenix? = null
    var curationTopics: List<HomeQuery.CurationTopic>? = null
    // The loop has no fixed count. It keeps dispatching while reader.f1 returns an index from 0 to
    // 9 and stops through the else branch on any other value. A field that appears twice is
    // overwritten by its later value.
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> membershipKind = A4.b_2.d(MembershipKindCodeAdapter3, false, 1, null).a(reader, customScalarAdapters)
        // subjects and curationTopics wrap their element adapters with A4.b_2.c(…, true), while
        // missions uses A4.b_2.d(…, false, 1, null). writeValue repeats the same wrapping for each
        // list, and the two sides must stay alike.
        1 -> subjects = A4.b_2.a(A4.b_2.c(SubjectTypeAdapter2, true)).a(reader, customScalarAdapters)
        2 -> missions = A4.b_2.a(A4.b_2.d(MissionAdapter2, false, 1, null)).a(reader, customScalarAdapters)
        3 -> isOnboardingFinished = A4.b_2.f.a(reader, customScalarAdapters)
        4 -> mySoundSetting = A4.b_2.d(ActivatedAdapter, false, 1, null).a(reader, customScalarAdapters)
        5 -> inAppReviewEnabled = A4.b_2.d(EnabledAdapter, false, 1, null).a(reader, customScalarAdapters)
        6 -> isAlnoVioFinishedInThisWeek = A4.b_2.f.a(reader, customScalarAdapters)
        7 -> finishedLessonsCount = A4.b_2.b.a(reader, customScalarAdapters)
        8 -> enableForceTransitionToLandenix = A4.b_2.d(EnabledFlagAdapter, false, 1, null).a(reader, customScalarAdapters)
        9 -> curationTopics = A4.b_2.a(A4.b_2.c(ScheduleDataAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragments are read only after the named-field loop has ended, and each is preceded by
    // its own reader.n() call. Both fragment adapters share the same reader, so this order of
    // calls has to be kept.
    reader.n()
    val movementSubjectFragment = HomeHeaderFragmentAdapter.a(reader, customScalarAdapters)
    reader.n()
    val homeAlnoVioScheduleDialogFragment = ShouldRemindAutoScheduleAdapter.a(reader, customScalarAdapters)

    // These ten checks run only after both fragments have been read. Each passes the missing
    // field's name to A4.f_2.a, so a response lacking, say, "missions" reaches this point with
    // missions still null.
    if (membershipKind == null) {
      A4.f_2.a(reader, "membershipKind")
    }
    if (subjects == null) {
      A4.f_2.a(reader, "subjects")
    }
    if (missions == null) {
      A4.f_2.a(reader, "missions")
    }
    if (isOnboardingFinished == null) {
      A4.f_2.a(reader, "isOnboardingFinished")
    }
    if (mySoundSetting == null) {
      A4.f_2.a(reader, "mySoundSetting")
    }
    if (inAppReviewEnabled == null) {
      A4.f_2.a(reader, "inAppReviewEnabled")
    }
    if (isAlnoVioFinishedInThisWeek == null) {
      A4.f_2.a(reader, "isAlnoVioFinishedInThisWeek")
    }
    if (finishedLessonsCount == null) {
      A4.f_2.a(reader, "finishedLessonsCount")
    }
    if (enableForceTransitionToLandenix == null) {
      A4.f_2.a(reader, "enableForceTransitionToLandenix")
    }
    if (curationTopics == null) {
      A4.f_2.a(reader, "curationTopics")
    }

    return HomeQuery.Data(
        membershipKind = membershipKind,
        subjects = subjects,
        missions = missions,
        isOnboardingFinished = isOnboardingFinished,
        mySoundSetting = mySoundSetting,
        inAppReviewEnabled = inAppReviewEnabled,
        isAlnoVioFinishedInThisWeek = isAlnoVioFinishedInThisWeek,
        finishedLessonsCount = finishedLessonsCount,
        enableForceTransitionToLandenix = enableForceTransitionToLandenix,
        curationTopics = curationTopics,
        homeHeaderFragment = movementSubjectFragment,
        homeAlnoVioScheduleDialogFragment = homeAlnoVioScheduleDialogFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: HomeQuery.Data) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: HomeQuery.Data) {
    writer.n1("membershipKind")
    A4.b_2.d(MembershipKindCodeAdapter3, false, 1, null).b(writer, customScalarAdapters, value.membershipKind)

    writer.n1("subjects")
    A4.b_2.a(A4.b_2.c(SubjectTypeAdapter2, true))
        .d(writer, customScalarAdapters, value.subjects)

    writer.n1("missions")
    A4.b_2.a(A4.b_2.d(MissionAdapter2, false, 1, null)).d(writer, customScalarAdapters, value.missions)

    writer.n1("isOnboardingFinished")
    A4.b_2.f.b(writer, customScalarAdapters, value.isOnboardingFinished)

    writer.n1("mySoundSetting")
    A4.b_2.d(ActivatedAdapter, false, 1, null).b(writer, customScalarAdapters, value.mySoundSetting)

    writer.n1("inAppReviewEnabled")
    A4.b_2.d(EnabledAdapter, false, 1, null).b(writer, customScalarAdapters, value.inAppReviewEnabled)

    writer.n1("isAlnoVioFinishedInThisWeek")
    A4.b_2.f.b(writer, customScalarAdapters, value.isAlnoVioFinishedInThisWeek)

    writer.n1("finishedLessonsCount")
    A4.b_2.b.b(writer, customScalarAdapters, value.finishedLessonsCount)

    writer.n1("enableForceTransitionToLandenix")
    A4.b_2.d(EnabledFlagAdapter, false, 1, null).b(writer, customScalarAdapters, value.enableForceTransitionToLandenix)

    writer.n1("curationTopics")
    A4.b_2.a(A4.b_2.c(ScheduleDataAdapter, true)).d(writer, customScalarAdapters, value.curationTopics)
    // The fragments are written without a name of their own, directly after curationTopics. This
    // mirrors how a reads them after the named fields.
    HomeHeaderFragmentAdapter.writeValue(writer, customScalarAdapters, value.homeHeaderFragment)
    ShouldRemindAutoScheduleAdapter.write(writer, customScalarAdapters, value.homeAlnoVioScheduleDialogFragment)
  }
}
