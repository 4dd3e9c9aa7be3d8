/*
 * Pairs a spotlight's clip shape with its optional onboarding action.
 */
package app.home

import onboarding.ClipShape

data class OnboardingSpotlightAnchorStateHolder(
    val state: ClipShape,
    val action: OnboardingSpotlightAction?,
)
