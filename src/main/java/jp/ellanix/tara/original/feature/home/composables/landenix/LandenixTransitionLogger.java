/*
 * Logs one experiment event through AnalyticsLogger.logExperiment for a forced transition, using
 * the FORCE_TRANSITION_TO_LANDENIX log id with a VIEW action. The boolean argument becomes a
 * variant through FirebaseAnalyticsForExperiment.toVariant, and no extra parameters are sent.
 */
package jp.ellanix.tara.original.feature.home.composables.landenix;

import jp.ellanix.tara.core.logger.AnalyticsLogger;
import jp.ellanix.tara.core.logger.experiment.FirebaseAnalyticsForExperiment;

public final class LandenixTransitionLogger {
    public static final LandenixTransitionLogger INSTANCE = new LandenixTransitionLogger();

    private LandenixTransitionLogger() {}

    public final void logForceTransition(boolean isToLandenix) {
        // No extra parameters: the call's default (an empty map), passed explicitly from Java.
        AnalyticsLogger.logExperiment(
            FirebaseAnalyticsForExperiment.LogId.FORCE_TRANSITION_TO_LANDENIX,
            FirebaseAnalyticsForExperiment.LogAction.VIEW,
            FirebaseAnalyticsForExperiment.INSTANCE.toVariant(isToLandenix),
            java.util.Collections.emptyMap()
        );
    }
}
