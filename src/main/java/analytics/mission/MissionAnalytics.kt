/*
 * Turns mission, course and download activity into analytics events. It builds lists of named
 * parameters and passes them to one of two logger calls: one for screen-component events and one
 * for named events. Optional inputs that are null are left out of the list rather than sent as
 * empty values. Mission types are sent as lesson-type labels, taken either from a Mission subtype
 * or from a GraphQL type-name string. The three list-impression functions put one timestamp on
 * every mission in a batch and send each mission through logMissionShown, with its index as the
 * position.
 */
package analytics.mission

import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.core.apolloSchema.type.PdfType
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam
import jp.ellanix.tara.core.logger.AnalyticsLogger.logEventWithParams
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent
import app.mission.Mission
import app.graphql.operations.CourseQuery
import app.graphql.operations.HomeQuery
import app.graphql.operations.MissionListQuery
import app.input.ReviewSolmeRaType
import app.input.StandardPaceSolmeRaType
import app.input.TuningSolmeRaType
import analytics.ScreenInfo


object MissionAnalytics {
/**
 * Maps a GraphQL type name to a lesson-type label. Three names are matched against the input
 * types' type names and onboarding against a literal. Any other name yields null, and callers then
 * leave the mission-type parameter out.
 */
private fun String.missionTypeStringToLessonType(): String? {
    return when (this) {
        StandardPaceSolmeRaType.type.name -> "standard_pace_lesson"
        ReviewSolmeRaType.type.name -> "review_lesson"
        TuningSolmeRaType.type.name -> "tuning_lesson"
        "OnboardingSolmeRa" -> "onboarding_lesson"
        else -> null
    }
}

/**
 * Gives the same labels as the string mapping but chooses them by Mission subtype. Any other
 * subtype yields null, and logMissionDetailShown then logs nothing.
 */
private fun Mission.missionTypeToLessonType(): String? {
    return when (this) {
        is Mission.TuningSolmeRa -> "tuning_lesson"
        is Mission.StandardPaceSolmeRa -> "standard_pace_lesson"
        is Mission.ReviewSolmeRa -> "review_lesson"
        is Mission.OnboardingSolmeRa -> "onboarding_lesson"
        else -> null
    }
}

/**
 * A null screenInfo drops the event entirely; otherwise only the arguments that were given become
 * parameters. For example, passing only subject and lessonCode sends a two-entry list, with the
 * subject as its raw value.
 */
internal fun logScreenEvent(
    screenInfo: ScreenInfo?,
    firebaseAnalyticsComponent: FirebaseAnalyticsComponent,
    suffix: String,
    subject: SubjectCode? = null,
    courseCode: String? = null,
    topicCode: String? = null,
    lessonCode: String? = null,
    contentSearchRefValue: String? = null,
    contentSearchKeyword: String? = null,
) {
    screenInfo ?: return
    logScreenComponentEvent(
        screenInfo,
        firebaseAnalyticsComponent,
        suffix,
        listOfNotNull(
            subject?.let { FirebaseAnalyticsParam.SUBJECT to it.rawValue },
            courseCode?.let { FirebaseAnalyticsParam.COURSE_CODE to it },
            topicCode?.let { FirebaseAnalyticsParam.TOPIC_CODE to it },
            lessonCode?.let { FirebaseAnalyticsParam.LESSON_CODE to it },
            contentSearchRefValue?.let { FirebaseAnalyticsParam.CONTENT_SEARCH_REF_VALUE to it },
            contentSearchKeyword?.let { FirebaseAnalyticsParam.CONTENT_SEARCH_KEYWORD to it },
        ),
    )
}

/** A tap on a screen component, under the names the screens call it by (same event as logScreenEvent). */
fun logClick(screen: ScreenInfo, component: FirebaseAnalyticsComponent, target: String) =
    logScreenEvent(screen, component, target)

/**
 * Another name for the same component event, with target used as the suffix.
 */
fun trackClick(screen: ScreenInfo, component: FirebaseAnalyticsComponent, target: String) =
    logScreenEvent(screen, component, target)

fun logEvent(theme: ScreenInfo, component: FirebaseAnalyticsComponent, elementId: String) =
    logScreenEvent(theme, component, elementId)

/**
 * Naming subject matters here: this overload has no such parameter, so the call must resolve to
 * the internal variant. A plain three-argument call with a non-null ScreenInfo would pick this
 * overload again.
 */
fun logScreenEvent(screenInfo: ScreenInfo, component: FirebaseAnalyticsComponent, slug: String) =
    logScreenEvent(screenInfo, component, slug, subject = null)

/** A subject-type tab picked on a screen; the event's suffix is the type's label ("main-subject"). */
fun logSubjectTypeSelected(screenName: ScreenInfo, logTrigger: FirebaseAnalyticsComponent, subjectType: String) =
    logScreenEvent(screenName, logTrigger, subjectType)

internal fun logMissionDetailShown(
    impTimeMillis: String,
    missionDetail: Mission,
    missionId: String?,
    recommendReferrer: String?,
    previousScreenInfo: ScreenInfo
) {
    // A mission with no lesson-type label produces no event at all.
    val missionType = missionDetail.missionTypeToLessonType() ?: return
    logEventWithParams(
        FirebaseAnalyticsEvent.MISSION_DETAIL_SHOWN,
        listOfNotNull(
            FirebaseAnalyticsParam.IMP_TIME_MILLIS to impTimeMillis,
            FirebaseAnalyticsParam.MISSION_TYPE to missionType,
            missionId?.let { FirebaseAnalyticsParam.MISSION_ID to it },
            FirebaseAnalyticsParam.SCREEN_REFERRER to previousScreenInfo.value,
            recommendReferrer?.let { FirebaseAnalyticsParam.MISSION_RECOMMEND_REFERRER to it },
        ),
    )
}

/**
 * Every number is sent as a string. The remaining count is totalCount minus progressCount, so a
 * total of 10 with progress 3 sends "7". The mission type and the recommend referrer are left out
 * when null.
 */
internal fun logMissionShown(
    event: FirebaseAnalyticsEvent,
    impTimeMillis: String,
    missionId: String,
    missionType: String?,
    position: Int,
    totalCount: Int,
    progressCount: Int,
    missionStatus: MissionStatus,
    recommendReferrer: String?,
) {
    logEventWithParams(
        event,
        listOfNotNull(
            FirebaseAnalyticsParam.IMP_TIME_MILLIS to impTimeMillis,
            FirebaseAnalyticsParam.MISSION_ID to missionId,
            missionType?.let { FirebaseAnalyticsParam.MISSION_TYPE to it },
            FirebaseAnalyticsParam.MISSION_POSITION to position.toString(),
            FirebaseAnalyticsParam.MISSION_LESSON_REMAIN_COUNT to (totalCount - progressCount).toString(),
            FirebaseAnalyticsParam.MISSION_STATUS to missionStatus.getRawValue(),
            recommendReferrer?.let { FirebaseAnalyticsParam.MISSION_RECOMMEND_REFERRER to it },
        ),
    )
}

internal fun logMissionDetailLesson(
    impTimeMillis: String,
    missionId: String,
    missionTypeName: String,
    bundleCode: String?,
    topicCode: String?,
    lessonCode: String?,
    lessonPosition: Int?,
    recommendReferrer: String?,
) {
    // Unlike the other mission events, the timestamp goes under the mission-top key and the
    // referrer under the lesson-referrer key. The mission type is derived from the type-name
    // string and dropped when it has no label.
    logEventWithParams(
        FirebaseAnalyticsEvent.MISSION_DETAIL_LESSON,
        listOfNotNull(
            FirebaseAnalyticsParam.MISSION_TOP_IMP_TIME_MILLIS to impTimeMillis,
            FirebaseAnalyticsParam.MISSION_ID to missionId,
            missionTypeName.missionTypeStringToLessonType()?.let { FirebaseAnalyticsParam.MISSION_TYPE to it },
            bundleCode?.let { FirebaseAnalyticsParam.BUNDLE_CODE to it },
            topicCode?.let { FirebaseAnalyticsParam.TOPIC_CODE to it },
            lessonCode?.let { FirebaseAnalyticsParam.LESSON_CODE to it },
            lessonPosition?.let { FirebaseAnalyticsParam.LESSON_POSITION to it.toString() },
            recommendReferrer?.let { FirebaseAnalyticsParam.LESSON_RECOMMEND_REFERRER to it },
        ),
    )
}

fun logCourseDetailMissionsShown(missions: List<CourseQuery.Mission>) {
    // Nothing is logged while a mission awaits confirmation or when every mission is already confirmed
    if (missions.any { it.status == MissionStatus.completed_not_confirmed }) return
    // On an empty list all() is true, so an empty list also returns here.
    if (missions.all { it.status == MissionStatus.completed_confirmed }) return
    // Taken once so that every mission in this batch reports the same impression time.
    val impTimeMillis = System.currentTimeMillis().toString()
    // The position is the index in the full list, counted from 0.
    missions.forEachIndexed { index, mission ->
        logMissionShown(
            event = FirebaseAnalyticsEvent.MISSIONS_SHOWN_COURSE_DETAIL,
            impTimeMillis = impTimeMillis,
            missionId = mission.id,
            missionType = mission.__typename.missionTypeStringToLessonType(),
            position = index,
            totalCount = mission.totalCount,
            progressCount = mission.progressCount,
            missionStatus = mission.status,
            recommendReferrer = mission.recommendCode,
        )
    }
}

/**
 * Home has no early returns. Only open missions are logged, and positions are renumbered from 0
 * within the filtered list. For example, statuses [completed_confirmed, open, open] give positions
 * 0 and 1.
 */
fun logHomeMissionsShown(missions: List<HomeQuery.Mission>) {
    val impTimeMillis = System.currentTimeMillis().toString()
    missions.filter { it.status == MissionStatus.open }.forEachIndexed { index, mission ->
        logMissionShown(
            event = FirebaseAnalyticsEvent.MISSIONS_SHOWN_HOME,
            impTimeMillis = impTimeMillis,
            missionId = mission.id,
            missionType = mission.__typename.missionTypeStringToLessonType(),
            position = index,
            totalCount = mission.totalCount,
            progressCount = mission.progressCount,
            missionStatus = mission.status,
            recommendReferrer = mission.recommendCode,
        )
    }
}

/**
 * Follows the same skip rules and position numbering as the course-detail version, but reports the
 * mission-list event.
 */
internal fun logMissionListShown(missions: List<MissionListQuery.Mission>) {
    // Nothing is logged while a mission awaits confirmation or when every mission is already confirmed
    if (missions.any { it.status == MissionStatus.completed_not_confirmed }) return
    if (missions.all { it.status == MissionStatus.completed_confirmed }) return
    val impTimeMillis = System.currentTimeMillis().toString()
    missions.forEachIndexed { index, mission ->
        logMissionShown(
            event = FirebaseAnalyticsEvent.MISSIONS_SHOWN_MISSION_LIST,
            impTimeMillis = impTimeMillis,
            missionId = mission.id,
            missionType = mission.__typename.missionTypeStringToLessonType(),
            position = index,
            totalCount = mission.totalCount,
            progressCount = mission.progressCount,
            missionStatus = mission.status,
            recommendReferrer = mission.recommendCode,
        )
    }
}

fun logTextDownload(
    pdfType: PdfType,
    fileName: String?,
    screenInfo: ScreenInfo,
    courseCode: String,
) {
    // The PDF type is sent as its raw value and the screen as its value. The file name is optional
    // and left out when null.
    logEventWithParams(
        FirebaseAnalyticsEvent.TEXT_DOWNLOAD,
        listOfNotNull(
            FirebaseAnalyticsParam.DOWNLOAD_TYPE to pdfType.rawValue,
            fileName?.let { FirebaseAnalyticsParam.DOWNLOAD_FILENAME to it },
            FirebaseAnalyticsParam.DOWNLOAD_SCREEN to screenInfo.value,
            FirebaseAnalyticsParam.COURSE_CODE to courseCode,
        ),
    )
}
}
