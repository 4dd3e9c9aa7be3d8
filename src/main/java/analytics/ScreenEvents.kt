package analytics

import analytics.mission.MissionAnalytics
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent

/**
 * A tap on a screen component, called on the screen's name (written from its caller, course
 * detail): the common click event, with the course code when one is given.
 */
fun ScreenInfo.trackEvent(
    component: FirebaseAnalyticsComponent,
    action: String,
    courseCode: String? = null,
) = MissionAnalytics.logScreenEvent(this, component, action, courseCode = courseCode)

/** A tap on a screen's element, as mission adjust logs it (written from its callers). */
fun sendAnalyticsEvent(screenInfo: ScreenInfo, component: FirebaseAnalyticsComponent, id: String) =
    MissionAnalytics.logScreenEvent(screenInfo, component, id)
