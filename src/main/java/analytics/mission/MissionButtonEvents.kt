package analytics.mission

import analytics.ScreenInfo
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent

/**
 * A button tap on a mission screen, logged under the screen (class) name its callers pass, with the
 * course it belongs to. Stood nowhere; written from its callers (the mission detail's rows).
 */
fun sendButtonAnalyticsEvent(
    className: String,
    component: FirebaseAnalyticsComponent,
    buttonName: String,
    courseCode: String?,
) = MissionAnalytics.logScreenEvent(ScreenInfo(className), component, buttonName, courseCode = courseCode)
