/*
 * Hosts the learning WebView inside a Box tinted by screen kind, and layers the view model's
 * error, loading, close-confirmation and PDF dialogs over it. The web client reports renderer
 * crashes, hands two app-specific URL schemes to onHandleDeeplink, and turns host-lookup failures
 * into onWebViewNoNetworkError. Each dialog is driven by a flag or error read from
 * viewModel.state. Its buttons call back into the view model or onBack.
 */
package jp.ellanix.tara.student.feature.learn

import A.S_2
import Q4.b_2
import Q4.f_2
import Q4.g_2
import Q4.c
import Q4.f
import android.app.Activity
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.elbetia.CommonComposables
import d2.a_2
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import l0.c_2
import learning.ActivityWebChromeClient
import app.karte.support.LearningScreenDialogs
import app.logging.Logger
import app.dialogs.PdfDownloadCompleteDialog
import app.dialogs.PdfDownloadErrorDialog
import app.dialogs.PdfDownloadStorageDeniedDialog

@Composable
fun LearningScreen(
    viewModel: LearnViewModel,
    navigator: g_2 =
        f_2.h(),
    screenKind: ScreenKindEnum,
    onCreatedWebView: (WebView) -> Unit,
    onWebViewNoNetworkError: () -> Unit,
    onBack: () -> Unit,
    onHandleDeeplink: (Uri) -> Unit
) {
    // Every dialog and the loading indicator below is decided by this state, so a state change
    // redraws which overlays appear.
    val state by a_2.c(viewModel.state)
    val webViewState = f_2.i("")
    val client = object : b_2() {
        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail?
        ): Boolean {
            // The message is wrapped in an Exception for the logger; when detail is null, the
            // string templates print "null" for both crash fields.
            Logger.report(
                Exception(
                    "onRenderProcessGone: " +
                        "--didCrash:${detail?.didCrash()} " +
                        "--rendererPriorityAtExit:${detail?.rendererPriorityAtExit()} " +
                        "--url:${b().c()}"
                )
            )
            // Reporting only adds logging, and the decision on the crashed renderer is still left
            // to the base client.
            return super.onRenderProcessGone(view, detail)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
            // A missing request or URL returns false, so the WebView loads it as usual.
            val uri = request?.url ?: return false
            val scheme = uri.scheme
            // Only these two custom schemes are intercepted. For example, an https link is not
            // matched and stays inside the WebView.
            if (scheme == "ellanix-tara" || scheme == "ellanix-elementary-tara") {
                onHandleDeeplink(uri)
                // Returning true stops the WebView from trying to load a scheme that it has no
                // page for.
                return true
            }
            return false
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // A failed host lookup is treated as having no network
            if (error?.errorCode == ERROR_HOST_LOOKUP) {
                onWebViewNoNetworkError()
            } else {
                // Other errors keep the base behaviour and raise no dialog from here.
                super.onReceivedError(view, request, error)
            }
        }
    }
    // The screen must be composed inside an Activity context; any other context makes this cast
    // throw.
    val context = LocalContext.current as Activity
    val chromeClient = ActivityWebChromeClient(context)
    val backgroundColor = LearningDesignTokens.screenBackgroundColor(screenKind)

    // Later children of the Box are drawn over earlier ones, so the error dialogs and the loading
    // indicator sit above the WebView.
    Box(S_2.c(Modifier.background(backgroundColor)), c_2.a.o()) {
        // The Box below holds a single error value, so at most one of these error dialogs shows at
        // a time.
        f_2.a(
            uiUrl = webViewState,
            modifier = Modifier.f(),
            captureBackPresses = false,
            navigator = navigator,
            onCreated = { onCreatedWebView(it) },
            client = client,
            chromeClient = chromeClient
        )

        // Alerts
        when (val error = state.error) {
            is LearnViewModel.LessonError.RetriableError ->
                LearningScreenDialogs.RetriableErrorDialog(
                    screenKind = screenKind,
                    throwable = error.throwable,
                    onDismiss = viewModel::clearError,
                    onRetryClick = {
                        viewModel.clearError()
                        error.retry()
                    },
                    onCancelClick = onBack
                )

            is LearnViewModel.LessonError.ClosableError ->
                LearningScreenDialogs.ClosableErrorDialog(
                    screenKind = screenKind,
                    throwable = error.throwable,
                    onDismiss = viewModel::clearError,
                    onPositiveButtonClick = viewModel::clearError
                )

            is LearnViewModel.LessonError.WebViewNoNetworkError ->
                LearningScreenDialogs.WebViewNoNetworkErrorDialog(
                    screenKind = screenKind,
                    noNetworkException = error.networkInfo,
                    onRetry = {
                        viewModel.clearError()
                        navigator.f()
                    },
                    onDismiss = viewModel::clearError
                )

            is LearnViewModel.LessonError.StartLessonSessionError ->
                LearningScreenDialogs.StartLessonErrorDialog(
                    screenKind = screenKind,
                    onDismiss = viewModel::clearError,
                    onPositiveButtonClick = onBack
                )

            else -> Unit
        }
        // This is placed after the WebView so the loading indicator covers the page while loading.
        if (state.isLoading) {
            CommonComposables.Loading()
        }
    }
    // These flags sit outside the Box and are checked independently, so more than one of these
    // dialogs can be shown together.
    if (state.showCloseConfirmDialog) {
        // Finishing records the "suspend" action before onBack leaves the screen, so the tracking
        // call runs first.
        LearningScreenDialogs.CloseConfirmDialog(
            screenKind = screenKind,
            onDismiss = viewModel::cancelCloseDialog,
            onFinishClick = {
                viewModel.trackAction("suspend")
                onBack()
            },
            onCancelClick = { viewModel.cancelCloseDialog() }
        )
    }
    if (state.showCloseOnboardingWebViewConfirmDialog) {
        // The positive button does not close the dialog itself; it calls observeLoadingState,
        // while dismissing calls hideOnboardingCloseDialog.
        LearningScreenDialogs.CloseOnboardingWebViewConfirmDialog(
            onDismiss = viewModel::hideOnboardingCloseDialog,
            onPositiveButtonClick = viewModel::observeLoadingState,
        )
    }
    // Each PDF dialog has its own flag and is dismissed through its own view-model method.
    if (state.showPdfDownloadCompleteDialog) {
        PdfDownloadCompleteDialog(
            onDismiss = viewModel::dismissPdfDownloadCompleteDialog
        )
    }
    if (state.showPdfDownloadErrorDialog) {
        PdfDownloadErrorDialog(
            onDismiss = viewModel::dismissPdfErrorDialog
        )
    }
    if (state.showPdfDownloadStorageDeniedDialog) {
        PdfDownloadStorageDeniedDialog(
            onDismiss = viewModel::dismissPdfStorageDeniedDialog
        )
    }
}
