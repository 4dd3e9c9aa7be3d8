package app.analytics.event

import analytics.ScreenInfo
import analytics.mission.MissionAnalytics
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam

// HomeAnalyticsLogger names the screen-event parameters screen/component/event(/params); these
// hand on to the analytics functions, whose parameters are screenInfo/firebaseAnalyticsComponent/
// suffix(/extraParams).

internal fun MissionAnalytics.logScreenEvent(screen: ScreenInfo, component: FirebaseAnalyticsComponent, event: String) =
    logScreenEvent(screen, component, event)

/**
 * params is handed on as given and in order. Each pair is one Firebase parameter and its string
 * value.
 */
internal fun AnalyticsLogger.logScreenComponentEvent(
    screen: ScreenInfo,
    component: FirebaseAnalyticsComponent,
    event: String,
    params: List<Pair<FirebaseAnalyticsParam, String>>,
) = logScreenComponentEvent(screen, component, event, params)
