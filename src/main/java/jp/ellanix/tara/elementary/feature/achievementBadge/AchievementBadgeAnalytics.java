/*
 * Holds fixed analytics data for one screen: a ScreenInfo and two AnalyticsEvents, back and retry,
 * built once in the static block. The nested AchievementBadgeScreenLogger reads the ScreenInfo
 * value from the outer singleton and sends one experiment log through
 * AnalyticsLogger.logExperiment, using the ACHIEVEMENT_BADGE id, the VIEW action and variant B.
 */
package jp.ellanix.tara.elementary.feature.achievementBadge;

import Ld.A_2;

import analytics.AnalyticsEvent;
import analytics.ScreenInfo;

import jp.ellanix.tara.core.logger.AnalyticsLogger;
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent;
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam;
import jp.ellanix.tara.core.logger.experiment.FirebaseAnalyticsForExperiment;

import kotlin.collections.M_2;

public final class AchievementBadgeAnalytics {
    public static final AchievementBadgeAnalytics instance = new AchievementBadgeAnalytics();
    public static final int version = 8;
    private static final ScreenInfo screenInfo = new ScreenInfo("elementary-achievement-badge-list");
    private static final AnalyticsEvent backEvent;
    private static final AnalyticsEvent retryEvent;

    private AchievementBadgeAnalytics() {
    }

    public final ScreenInfo getScreenInfo() {
        return screenInfo;
    }

    public final AnalyticsEvent getRetryEvent() {
        return retryEvent;
    }

    public final AnalyticsEvent getBackEvent() {
        return backEvent;
    }

    static {
        // Both events share the BUTTON component and an empty list; they differ only in name.
        FirebaseAnalyticsComponent component = FirebaseAnalyticsComponent.BUTTON;
        backEvent = new AnalyticsEvent(component, "back", kotlin.collections.CollectionsKt.emptyList());
        retryEvent = new AnalyticsEvent(component, "retry", kotlin.collections.CollectionsKt.emptyList());
    }

    public static final class AchievementBadgeScreenLogger {
        public static final AchievementBadgeAnalytics.AchievementBadgeScreenLogger instance = new AchievementBadgeAnalytics.AchievementBadgeScreenLogger();

        private AchievementBadgeScreenLogger() {
        }

        /**
         * Reading AchievementBadgeAnalytics.instance here triggers the outer class's static
         * initialisation if it has not yet run, so screenInfo is set before its value is read.
         */
        public final void logView() {
            // The variant is fixed at B, whereas HomeScreenLogger takes its variant from a
            // boolean; both send the same id and action.
            AnalyticsLogger.logExperiment(
                FirebaseAnalyticsForExperiment.LogId.ACHIEVEMENT_BADGE, FirebaseAnalyticsForExperiment.LogAction.VIEW, FirebaseAnalyticsForExperiment.LogVariant.B,
                M_2.e(
                    A_2.a(FirebaseAnalyticsParam.SCREEN_NAME,
                    AchievementBadgeAnalytics.instance.getScreenInfo().getValue()))
            );
        }
    }
}
