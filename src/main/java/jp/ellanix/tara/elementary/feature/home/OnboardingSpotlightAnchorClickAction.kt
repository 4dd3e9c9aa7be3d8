/*
 * Spotlight anchor click callback that passes the nullable spotlight action, null included,
 * unchanged to the home view model's handler.
 */
package jp.ellanix.tara.elementary.feature.home

internal class OnboardingSpotlightAnchorClickAction(
    private val target: HomeViewModel2,
) : (OnboardingSpotlightAction?) -> Unit {
    override fun invoke(spotlightAction: OnboardingSpotlightAction?) {
        target.onOnboardingSpotlightAnchorClicked(spotlightAction)
    }
}
