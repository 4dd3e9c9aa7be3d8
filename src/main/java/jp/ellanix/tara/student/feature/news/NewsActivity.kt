/*
 * Shows the news page in a Compose-hosted WebView and links it to native code. onCreate builds the
 * page URL from the server environment's base URL. When the WebView is configured, it registers
 * the JavaScript interfaces and stores the view in a field. Page callbacks answer by evaluating
 * attach functions in the page with the token, app version or distribution platform label, or by
 * asking WebViewModel to refresh the token. Scripts that WebViewModel emits as view effects run on
 * that same stored view, so the field has to be set before the first effect is handled.
 */
package jp.ellanix.tara.student.feature.news

import Ee.b_2
import app.web.WebEventLogger as AnalyticsWebInterface
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.auth.TokenStorage
import bridge.WebViewInterface
import app.distribution.DistributionPlatformProvider
import app.environment.ServerEnvStore
import javax.inject.Inject
import app.elbetia.JuniorHighScaffold
import app.support.StatusBarUtils
import app.support.collectEvent
import analytics.ScreenInfo
import analytics.ScreenTracker
import webview.WebView
import webview.rememberWebViewState

class NewsActivity : NewsBaseActivity() {
    companion object {
        /**
         * Used both by the analytics interface's screen provider and by the tracking call in
         * onResume, so the two report the same screen.
         */
        private val screenId = ScreenInfo(value = "news")

        fun newIntent(context: Context): Intent {
            return Intent(context, NewsActivity::class.java)
        }
    }

    @Inject
    lateinit var json: b_2
    @Inject
    lateinit var taraAuthTokenRepository: TokenStorage
    @Inject
    lateinit var distributionPlatformProvider: DistributionPlatformProvider
    @Inject
    lateinit var serverEnvStore: ServerEnvStore

    private val viewModel by viewModels<WebViewModel>()

    private lateinit var webView: WebView

    /**
     * Each callback captures the webView parameter rather than the field, so replies go to the
     * view being configured even before the field is assigned.
     */
    private fun attachJavascriptInterfaces(webView: WebView) {
        webView.addJavascriptInterface(
            WebViewInterface(
                onFetchTaraToken = {
                    val tokens = taraAuthTokenRepository.load()
                    webView.evaluateJavascript(
                        "attachAccessToken('${tokens?.taraAccessToken}')",
                        null
                    )
                },
                onRefreshToken = {
                    viewModel.refreshToken()
                },
                onFetchAppVersion = {
                    webView.evaluateJavascript(
                        "attachAppVersion('25.7.0')",
                        null
                    )
                },
                onFetchAndroidDistributionPlatform = {
                    webView.evaluateJavascript(
                        "attachAndroidDistributionPlatform('${distributionPlatformProvider.get().label}')",
                        null
                    )
                },
                onFinish = {
                    finish()
                }
            ),
            "WebViewInterface"
        )
        // The analytics interface gets its screen lazily through the lambda and uses the injected
        // json instance.
        webView.addJavascriptInterface(
            AnalyticsWebInterface(
                json = json,
                screenInfoProvider = {
                    screenId
                }
            ), "AnalyticsWebInterface"
        )
        // Registered with no exposed methods
        webView.addJavascriptInterface(Any(), "KarteLogInterface")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        StatusBarUtils.setLightStatusBarIcons(this)
        setContent {
            val webViewState =
                rememberWebViewState(
                    url = "${serverEnvStore.collectTaraServerEnvWithLifecycle().value.taraLearnBaseUrl}/webview/news"
                )

            JuniorHighScaffold { innerPadding ->
                WebView(
                    state = webViewState,
                    modifier = Modifier.padding(innerPadding).fillMaxSize(),
                    onConfigure = {
                        attachJavascriptInterfaces(it)
                        webView = it
                    }
                )
            }

            viewModel.viewEffects.collectEvent {
                when (it) {
                    is WebViewModel.ViewEffect.ExecuteJavaScript -> {
                        // The code from the effect is evaluated exactly as emitted, and null is
                        // passed because no result is read back.
                        webView.evaluateJavascript(it.javaScriptCode, null)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this activity records the screen again.
        ScreenTracker.track(screenId)
    }
}
