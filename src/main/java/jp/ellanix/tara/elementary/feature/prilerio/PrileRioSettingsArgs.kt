/*
 * Reads the onboarding flag from saved navigation state, and falls back to false when the key is
 * absent.
 */
package jp.ellanix.tara.elementary.feature.prilerio

import androidx.lifecycle.SavedStateHandle

class PrileRioSettingsArgs(
    val onboardingMode: Boolean
) {
    constructor(savedStateHandle: SavedStateHandle): this(
        savedStateHandle[OnboardingModeKey] ?: false
    )

    companion object {
        const val OnboardingModeKey = "onboardingMode"
    }
}
