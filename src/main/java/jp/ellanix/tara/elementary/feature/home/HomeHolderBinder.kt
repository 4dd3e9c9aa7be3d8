/*
 * Callback that writes each spotlight anchor holder it receives into the given state.
 */
package jp.ellanix.tara.elementary.feature.home

import Z.r0_2
import app.home.OnboardingSpotlightAnchorStateHolder

private class HomeHolderBinder(
    private val state: r0_2<OnboardingSpotlightAnchorStateHolder?>
): (OnboardingSpotlightAnchorStateHolder) -> Unit {
    override fun invoke(holder: OnboardingSpotlightAnchorStateHolder) {
        // Each call overwrites any holder stored earlier.
        state.value = holder
    }
}
