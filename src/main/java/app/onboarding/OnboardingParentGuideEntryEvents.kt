package app.onboarding

import analytics.AnalyticsEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent

/**
 * Button events of the guide for the parent (written from its caller, OnboardingParentGuideEntryScreen).
 */
object OnboardingParentGuideEntryEvents {
    /**
     * These strings are the logged event names, so changing one changes what analytics receives.
     */
    val playMovieClick = AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "play-movie")

    val startClick = AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "start")
}
