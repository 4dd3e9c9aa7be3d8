/*
 * Shows a web page for the view state's URL under a top bar with a back button, plus a loading
 * indicator and an error dialog driven by the same view state. The caller supplies the view state
 * and two callbacks, and the screen only changes the web view state it remembers itself. Page-load
 * errors from the web view are handled here with a retry dialog, while the view model's throwable
 * goes back to the caller through onDismissError. Both the back button and the web view's
 * URL-loading hook are given onClose.
 */
package app.landenix.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.shadowWithVariable
import app.elementary.ui.ElementaryErrorInfoDialog as showErrorInfoDialog
import app.elementary.ui.ElementaryErrorRetryOnlyDialog as showErrorRetryOnlyDialog
import app.elbetia.CommonComposables
import app.navigation4.runOnLandenixClose
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.ShadowTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.student.feature.landenix.LandenixViewModel
import webview.WebView
import webview.rememberWebViewState

@Composable
fun ElementaryLandenixScreen(
    viewState: LandenixViewModel.ViewState,
    onDismissError: () -> Unit,
    onClose: () -> Unit
) {
    // Insets applied to the top bar only
    val topBarInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)

    // While url is null no scaffold or web view is composed, but the loading indicator and error
    // dialog below still render because they sit outside this block.
    viewState.url?.let { url ->
        val state = rememberWebViewState(url)

        Scaffold(
            topBar = {
                ElementaryLandenixTopBar(
                    onClick = onClose,
                    modifier = Modifier.windowInsetsPadding(topBarInsets)
                )
            }
        ) { innerPadding ->
            WebView(
                state = state,
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                onUrlLoading = { uri ->
                    uri.runOnLandenixClose(
                        onClose = onClose
                    )
                }
            )
            // The dialog is composed for as long as state.error is non-null, so both buttons clear
            // it first. Retry then also reloads the current page through the navigator.
            state.error?.let { error ->
                showErrorRetryOnlyDialog(
                    throwable = error,
                    onDismissClick = {
                        state.clearError()
                    },
                    onRetryClick = {
                        state.clearError()
                        state.navigator.reload()
                    }
                )
            }
        }
    }

    // isLoading is checked apart from url, so the indicator can appear with or without the web
    // view.
    if (viewState.isLoading) {
        CommonComposables.LoadingIndicator()
    }

    // Only EmptyError gets a dialog, and any other throwable type matches no branch and shows
    // nothing. The dialog is composed while viewState.throwable is non-null, and both of its
    // buttons report to the caller through onDismissError.
    viewState.throwable?.let { e ->
        when (e) {
            is LandenixViewModel.EmptyError -> {
                showErrorInfoDialog(
                    throwable = e,
                    onPositiveButtonClick = onDismissError,
                    onDismissClick = onDismissError
                )
            }
        }
    }
}

/**
 * A coloured Surface holding a padded full-width Column with the back button. The caller's
 * modifier, which carries the top-bar insets, is applied to the Surface.
 */
@Composable
private fun ElementaryLandenixTopBar(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        color = ElementaryColorPalette.swatch27
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = SpacingTokens.space20, vertical = SpacingTokens.space12)
        ) {
            BackButton(onClick)
        }
    }
}

/**
 * The shadow comes from the small shadow token with the large radius shape. The button's content
 * is the shared lambda from ElementaryLandenixSingletons.
 */
@Composable
private fun BackButton(onClick: () -> Unit) {
    Button(
        modifier = Modifier.shadowWithVariable(
            shadow = ShadowTokens.instance.small,
            shape = RadiusTokens.instance.radiusLg,
        ),
        colors = ButtonDefaults.buttonColors(
            containerColor = ElementaryColorPalette.swatch95
        ),
        onClick = onClick,
        content = ElementaryLandenixSingletons.iconContent
    )
}
