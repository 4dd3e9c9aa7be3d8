/*
 * Holds three BUTTON AnalyticsEvents, achievement-badge, landenix-coin and settings, built once in
 * the static block with empty lists and read through getters. The nested HomeScreenLogger sends
 * one experiment log per logView call, with the ACHIEVEMENT_BADGE id and the VIEW action, tagging
 * the screen name with the literal home.
 */
package jp.ellanix.tara.elementary.feature.home;

import Ld.A_2;

import analytics.AnalyticsEvent;

import jp.ellanix.tara.core.logger.AnalyticsLogger;
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent;
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam;
import jp.ellanix.tara.core.logger.experiment.FirebaseAnalyticsForExperiment;

import kotlin.collections.M_2;

public final class HomeAnalytics {
    public static final HomeAnalytics instance = new HomeAnalytics();
    public static final int version = 8;
    private static final AnalyticsEvent achievementBadgeEvent;
    private static final AnalyticsEvent landenixCoinEvent;
    private static final AnalyticsEvent settingsEvent;

    private HomeAnalytics() {
    }

    public final AnalyticsEvent getSettingsEvent() {
        return settingsEvent;
    }

    public final AnalyticsEvent getLandenixCoinEvent() {
        return landenixCoinEvent;
    }

    public final AnalyticsEvent getAchievementBadgeEvent() {
        return achievementBadgeEvent;
    }

    static {
        // All three events use this one component and differ only by name.
        FirebaseAnalyticsComponent component = FirebaseAnalyticsComponent.BUTTON;
        achievementBadgeEvent = new AnalyticsEvent(component, "achievement-badge", kotlin.collections.CollectionsKt.emptyList());
        landenixCoinEvent = new AnalyticsEvent(component, "landenix-coin", kotlin.collections.CollectionsKt.emptyList());
        settingsEvent = new AnalyticsEvent(component, "settings", kotlin.collections.CollectionsKt.emptyList());
    }

    public static final class HomeScreenLogger {
        public static final HomeAnalytics.HomeScreenLogger instance = new HomeAnalytics.HomeScreenLogger();

        private HomeScreenLogger() {
        }

        /**
         * The variant comes from FirebaseAnalyticsForExperiment.INSTANCE.toVariant(isEnabled), so
         * it follows the caller's boolean; the screen name is a string literal rather than a
         * ScreenInfo.
         */
        public final void logView(boolean isEnabled) {
            AnalyticsLogger.logExperiment(
                FirebaseAnalyticsForExperiment.LogId.ACHIEVEMENT_BADGE, FirebaseAnalyticsForExperiment.LogAction.VIEW,
                FirebaseAnalyticsForExperiment.INSTANCE.toVariant(isEnabled),
                M_2.e(
                    A_2.a(FirebaseAnalyticsParam.SCREEN_NAME, "home"))
            );
        }
    }
}
