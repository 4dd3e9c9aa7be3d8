/*
 * Shows the parent-guide onboarding entry screen from the state of
 * OnboardingParentGuideEntryViewModel. The public composable collects the view model's state flow
 * with lifecycle awareness, wraps both click callbacks with throttleFirst and tracking events, and
 * registers the screen name through ScreenInfoProvider. The private content composable then
 * renders from that state alone. The entry pattern decides what is drawn and which callback a
 * click reaches, while the loading and error parts are composed independently of it. The error's
 * confirm button calls back into the view model to request the data again.
 */
package onboarding.parentguide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elementary.ui.ElementaryErrorFromThrowable
import app.elementary.ui.ElementaryLoading
import app.elementary.ui.ElementaryScaffold
import app.elementary.ui.ProvideScreenInfo as ScreenInfoProvider
import app.elementary.ui.throttleFirst
import app.onboarding.OnboardingParentGuideEntryEvents
import analytics.ScreenInfo
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant
import jp.ellanix.tara.elementary.feature.onboardingParentGuide.entry.OnboardingParentGuideEntryPattern

/**
 * Screen name handed to ScreenInfoProvider on every composition of this screen; it is a top-level
 * value, so the same instance is reused each time.
 */
private val screenName = ScreenInfo("elementary-onboarding-for-parents")

@Composable
fun OnboardingParentGuideEntryScreen(
    viewModel: OnboardingParentGuideEntryViewModel = hiltViewModel(),
    onPlayMovieClick: () -> Unit,
    onStartClick: () -> Unit,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so the
    // state read below follows the view model's StateFlow without collecting in the background.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    ScreenInfoProvider(screenName) {
        OnboardingParentGuideEntryContent(
            viewState = viewState,
            onPlayMovieClick = throttleFirst(OnboardingParentGuideEntryEvents.playMovieClick, onClick = onPlayMovieClick),
            onStartClick = throttleFirst(OnboardingParentGuideEntryEvents.startClick, onClick = onStartClick),
            onRequestData = viewModel::requestData,
        )
    }
}

@Composable
private fun OnboardingParentGuideEntryContent(
    viewState: OnboardingParentGuideEntryViewModel.ViewState,
    onPlayMovieClick: () -> Unit,
    onStartClick: () -> Unit,
    onRequestData: () -> Unit,
) {
    // A null pattern, as in the initial state or after a failed request, leaves out the whole
    // scaffold, so only the loading and error parts below can appear.
    viewState.onboardingParentGuideEntryPattern?.let { pattern ->
        ElementaryScaffold(
            null,
            {},
        ) { innerPadding ->
            Surface(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                shape = RoundedCornerShape(RadiusTokens.radiusXl),
                color = Color.White,
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    pattern.Draw(this) {
                        // One click handler serves both patterns: OnboardingMovie goes to the
                        // play-movie callback and SkipOnboardingMovie to the start callback.
                        when (pattern) {
                            OnboardingParentGuideEntryPattern.OnboardingMovie -> onPlayMovieClick()
                            OnboardingParentGuideEntryPattern.SkipOnboardingMovie -> onStartClick()
                        }
                    }
                }
            }
        }
    }
    // Composed outside the pattern check, so whether it shows depends only on isLoading, whatever
    // the pattern is.
    ElementaryLoading(viewState.isLoading)
    // A non-null throwable shows the parent-facing error, and confirming it calls requestData,
    // which starts a fresh request.
    viewState.throwable?.let { throwable ->
        ElementaryErrorFromThrowable(
            e = throwable,
            errorVariant = ElementaryErrorVariant.ForParent,
            onConfirmButtonClick = onRequestData,
        )
    }
}
