/*
 * Shows the page at a URL, passed as an intent extra, in a full-screen web view under a compact
 * app bar whose title follows the page title. createIntent builds the intent, and onCreate reads
 * the extra back. The close button logs a button event and then finishes. onResume records a
 * screen view with the same tracker. Load errors open a dialog that can't be cancelled, where
 * dismiss clears the error and retry reloads the page.
 */
package jp.ellanix.tara.student.feature.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.appbar.AppBar
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.support.StatusBarUtils
import analytics.ScreenInfo
import analytics.ScreenTracker
import webview.WebView
import webview.rememberWebViewState

class WebViewActivity : WebViewBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)

        setContent {
            // A missing extra throws IllegalArgumentException during composition, so the activity
            // must be started through createIntent.
            val url = requireNotNull(intent.getStringExtra(ARG_URL))
            val state = rememberWebViewState(url)

            JuniorHighScaffold(
                topBar = {
                    AppBar.compactAppBar(
                        title = state.title,
                        navigationIcon = AppBar.NavigationIcon.CloseIcon(
                            onClick = {
                                AnalyticsLogger.logScreenComponentEvent(
                                    tracker,
                                    FirebaseAnalyticsComponent.BUTTON,
                                    "back",
                                )
                                finish()
                            },
                        ),
                    )
                },
                content = { innerPadding ->
                    WebView(
                        modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxSize(),
                        state = state,
                    )

                    val throwable = state.error
                    if (throwable != null) {
                        // The dialog stays while state.error is non-null; clearing the error
                        // removes it, and a reload may set it again if the page still fails.
                        CommonComposables.GeneralErrorDialog(
                            throwable = throwable,
                            cancelable = false,
                            onDismiss = state::clearError,
                            onRetry = state.navigator::reload,
                        )
                    }
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen or the background logs the
        // screen view again.
        ScreenTracker.trackScreen(tracker)
    }

    /**
     * Initialised at construction, before onCreate, so it is ready for both the close-button event
     * and the onResume screen tracking.
     */
    private val tracker = ScreenInfo("web-view")

    companion object {
        /* Arguments */

        private const val ARG_URL = "arg_url"

        /* Factory */

        fun createIntent(context: Context, url: String): Intent {
            // The extra key is private, so outside callers can supply the URL only through this
            // factory.
            return Intent(context, WebViewActivity::class.java).putExtra(ARG_URL, url)
        }
    }
}
