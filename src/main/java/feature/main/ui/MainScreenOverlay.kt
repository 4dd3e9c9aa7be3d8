/*
 * Covers the main screen with a translucent surface while the view state lacks feature capability.
 * Inside it, a loading indicator and an error view with retry are checked separately, so both can
 * show at once.
 */
package feature.main.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.elbetia.CommonComposables
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.feature.main.MainViewModel

@Composable
fun MainScreenOverlay(
    viewState: MainViewModel.ViewState,
    onRetryClick: () -> Unit,
) {
    if (!viewState.hasFeatureCapability()) {
        Surface(
            color = InfoColors.A_90,
        ) {
            if (viewState.isLoading) {
                CommonComposables.LoadingIndicator()
            }
            viewState.throwable?.let { throwable ->
                CommonComposables.ErrorContent(
                    throwable = throwable,
                    onRetry = remember(onRetryClick) { RetryClickAction(onRetryClick = onRetryClick) },
                )
            }
        }
    }
}
