/*
 * Callback taking an onboarding spotlight anchor holder and handing it to the captured state via
 * setMostRecommendedLessonState; its body matches HolderBindAction, and the state may have any
 * type argument.
 */
package jp.ellanix.tara.elementary.feature.home

import androidx.compose.runtime.MutableState
import app.home.OnboardingSpotlightAnchorStateHolder

internal class HolderBindAltAction(
    private val state: MutableState<*>,
) : (OnboardingSpotlightAnchorStateHolder) -> Unit {
    override fun invoke(holder: OnboardingSpotlightAnchorStateHolder) {
        state.setMostRecommendedLessonState(holder)
    }
}
