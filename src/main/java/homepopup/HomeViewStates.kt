package homepopup

import jp.ellanix.tara.original.feature.home.HomeViewModel

/** What the popup sources read from the home view state (written from those callers). */
object HomeViewStates {
    /** The same reading as HomeViewModel.isShinkobetsuEnabled(); a missing value counts as false. */
    fun isShinkobetsuEnabled(viewState: HomeViewModel.ViewState): Boolean =
        viewState.data?.mySoundSetting?.activated ?: false

    /** True only once the home data is loaded and says onboarding is not finished. */
    fun isOnboardingNotFinished(viewState: HomeViewModel.ViewState): Boolean =
        viewState.data?.isOnboardingFinished == false
}
