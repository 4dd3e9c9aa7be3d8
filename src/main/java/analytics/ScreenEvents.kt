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
