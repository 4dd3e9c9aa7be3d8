/*
 * Callback that receives an onboarding spotlight anchor holder and passes it to the captured
 * Compose state through setMostRecommendedLessonState. The state's type parameter is left as a
 * star projection, so any MutableState can be captured.
 */
package jp.ellanix.tara.elementary.feature.home

import androidx.compose.runtime.MutableState
import app.home.OnboardingSpotlightAnchorStateHolder

internal class HolderBindAction(
    private val state: MutableState<*>,
) : (OnboardingSpotlightAnchorStateHolder) -> Unit {
    override fun invoke(holder: OnboardingSpotlightAnchorStateHolder) {
        state.setMostRecommendedLessonState(holder)
    }
}
