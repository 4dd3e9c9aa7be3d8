/*
 * Callback that receives an onboarding spotlight anchor holder and passes it to the captured
 * Compose state through setRecommendedLessonsState. Because the state is star-projected, any
 * MutableState can be captured here.
 */
package jp.ellanix.tara.elementary.feature.home

import androidx.compose.runtime.MutableState
import app.home.OnboardingSpotlightAnchorStateHolder

internal class HolderUnbindAction(
    private val state: MutableState<*>,
) : (OnboardingSpotlightAnchorStateHolder) -> Unit {
    override fun invoke(holder: OnboardingSpotlightAnchorStateHolder) {
        state.setRecommendedLessonsState(holder)
    }
}
