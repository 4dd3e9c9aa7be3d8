/*
 * Holds the analytics identifiers for the achievement-badge earned screen and logs its view as an
 * experiment event. The screen name is used both as a field here and inside the view log's
 * parameter map, so changing it changes both.
 */
package achievementbadge

import app.achievement.AchievementBadge
import analytics.AnalyticsEvent
import analytics.ScreenInfo
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam
import jp.ellanix.tara.core.logger.experiment.FirebaseAnalyticsForExperiment

internal object AchievementBadgeAnalytics {
    val screenName = ScreenInfo("elementary-achievement-badge-earned")

    // ①OK
    val okEvent = AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "ok")

    // ②バッジ一覧
    val badgeListEvent = AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "achievement-badge-list")


    object AchievementBadgeViewLogger {
        fun logView(fragment: AchievementBadge) {
            // Every view is reported under variant B, and the parameter map pairs the screen name
            // with the badge's name so each earned badge can be told apart.
            AnalyticsLogger.logExperiment(
                FirebaseAnalyticsForExperiment.LogId.ACHIEVEMENT_BADGE,
                FirebaseAnalyticsForExperiment.LogAction.VIEW,
                FirebaseAnalyticsForExperiment.LogVariant.B,
                mapOf(
                    FirebaseAnalyticsParam.SCREEN_NAME to screenName.value,
                    FirebaseAnalyticsParam.EXPERIMENT_EARNED_BADGE to fragment.name
                )
            )
        }
    }
}
