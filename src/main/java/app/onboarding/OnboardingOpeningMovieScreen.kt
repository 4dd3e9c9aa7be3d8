/*
 * Shows the onboarding opening movie full width on a coloured surface, with a loading indicator,
 * an error view and a Skip button layered over it. OnboardingOpeningMovieScreen collects the view
 * model's state with lifecycle awareness and wraps the content in this screen's screen info. It
 * passes the caller's skip and end callbacks straight through and binds retry to the view model's
 * movie request. The content composable only reads the view state and holds no state of its own.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elementary.ui.ElementaryErrorFromThrowable
import app.elementary.ui.ElementaryLoading
import app.elementary.ui.ProvideScreenInfo as ScreenInfoProvider
import app.network.NetworkError
import app.resources.DialogStrings
import analytics.ScreenInfo
import app.video.compose.ComposeExoPlayer
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant

/**
 * Screen identifier handed to ScreenInfoProvider each time the screen composes.
 */
private val screen = ScreenInfo("elementary-onboarding-guidance-movie")

@Composable
private fun OnboardingOpeningMovieContent(
    viewState: OnboardingOpeningMovieViewModel.ViewState,
    onSkip: () -> Unit,
    onVideoEnded: () -> Unit,
    onRetry: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = ElementaryColorPalette.swatch2,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The player is composed only after a URL has arrived, so while loading or after a
            // failure this area stays empty.
            if (viewState.videoUrl != null) {
                ComposeExoPlayer(
                    videoUrl = viewState.videoUrl,
                    modifier = Modifier.fillMaxWidth(),
                    onEnded = onVideoEnded,
                ) {}
            }
        }
        ElementaryLoading(viewState.isLoading)
        // A NetworkError leaves customActionMessage null, and any other throwable gets the dialog
        // error action label; confirming in either case calls onRetry.
        viewState.throwable?.let { throwable ->
            val actionMessage = when (throwable) {
                is NetworkError -> null
                else -> stringResource(DialogStrings.errorActionLabel)
            }
            ElementaryErrorFromThrowable(
                e = throwable,
                errorVariant = ElementaryErrorVariant.ForParent,
                onConfirmButtonClick = onRetry,
                customActionMessage = actionMessage
            )
        }
        // Skip control stays above the player and overlays so the movie can be left at any time.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
            TextButton(onClick = onSkip) {
                Text(text = "Skip")
            }
        }
    }
}

@Composable
fun OnboardingOpeningMovieScreen(
    onSkip: () -> Unit,
    onVideoEnded: () -> Unit,
    viewModel: OnboardingOpeningMovieViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val viewState by viewModel.stateFlow.collectAsStateWithLifecycle()
    ScreenInfoProvider(screenInfo = screen) {
        OnboardingOpeningMovieContent(
            viewState = viewState,
            onSkip = onSkip,
            onVideoEnded = onVideoEnded,
            onRetry = viewModel::requestOpeningMovie
        )
    }
}
