/*
 * Logs three button-tap analytics events under the screen name from
 * AlnoVioFragment.Companion.getScreenName(), each typed BUTTON and told apart only by its fixed
 * label. INSTANCE holds no state, so the methods may be called in any order.
 */
package app.analytics2;

import analytics.mission.MissionAnalytics;

import app.mitavo.AlnoVioFragment;

import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent;

public final class ButtonEventLogger {
    public static final ButtonEventLogger INSTANCE = new ButtonEventLogger();

    private ButtonEventLogger() {
    }

    public final void logAutoSchedule() {
        // Only the label string differs between the three methods; every other argument is
        // identical in all three calls.
        MissionAnalytics.logEvent$default(AlnoVioFragment.Companion.getScreenName(), FirebaseAnalyticsComponent.BUTTON, "auto-schedule", null, null, null, null, null, null, 504, null);
    }

    public final void logManualSchedule() {
        MissionAnalytics.logEvent$default(AlnoVioFragment.Companion.getScreenName(), FirebaseAnalyticsComponent.BUTTON, "manual-schedule", null, null, null, null, null, null, 504, null);
    }

    public final void logAlnoVioPastRecordList() {
        MissionAnalytics.logEvent$default(AlnoVioFragment.Companion.getScreenName(), FirebaseAnalyticsComponent.BUTTON, "regular-exam-past-record-list", null, null, null, null, null, null, 504, null);
    }
}
