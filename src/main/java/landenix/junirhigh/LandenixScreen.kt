/*
 * Shows a web page in a scaffold with a close-icon app bar once the view state supplies a URL,
 * with loading and error UI drawn from the same state. The WebView state holds the title shown in
 * the bar and any page-load error. Each URL load is passed to runOnLandenixClose along with
 * onClose.
 */
package landenix.junirhigh

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.appbar.AppBar
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.navigation4.runOnLandenixClose
import app.resources.ResourceIds
import jp.ellanix.tara.student.feature.landenix.LandenixViewModel
import webview.WebView
import webview.rememberWebViewState

@Composable
fun LandenixScreen(
    viewState: LandenixViewModel.ViewState,
    onRetry: () -> Unit,
    onDismissError: () -> Unit,
    onClose: () -> Unit,
) {
    val url = viewState.url
    // The three blocks are independent: with no URL only the indicator and the error dialog can
    // appear, and the indicator can draw over the page.
    if (url != null) {
        val webViewState = rememberWebViewState(url)
        JuniorHighScaffold(
            topBar = {
                AppBar.compactAppBar(
                    title = webViewState.title,
                    navigationIcon = AppBar.NavigationIcon.CloseIcon(onClose),
                )
            }
        ) { innerPadding ->
            WebView(
                state = webViewState,
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                onUrlLoading = { uri ->
                    uri.runOnLandenixClose(onClose)
                },
            )
            // A page-load error opens a dialog that cannot be cancelled; dismissing it clears the
            // error, and retry reloads the page through the navigator.
            webViewState.error?.let { throwable ->
                CommonComposables.GeneralErrorDialog(
                    throwable = throwable,
                    cancelable = false,
                    onDismiss = webViewState::clearError,
                    onRetry = webViewState.navigator::reload,
                )
            }
        }
    }
    if (viewState.isLoading) {
        CommonComposables.LoadingIndicator()
    }
    // Only EmptyError gets a dialog, whose buttons call onRetry or onDismissError; any other
    // throwable shows nothing.
    viewState.throwable?.let { throwable ->
        when (throwable) {
            is LandenixViewModel.EmptyError -> {
                CommonComposables.ErrorDialog(
                    messageRes = ResourceIds.landenixEmptyErrorMessage,
                    cancelable = false,
                    onDismiss = {},
                    onPositiveButtonClick = onRetry,
                    onNegativeButtonClick = onDismissError,
                )
            }
        }
    }
}
