// Shims for minified accompanist-webview names read by the learning screen, handing on to the
// real library: f_2 = WebViewKt (a = WebView, h = rememberWebViewNavigator, i = rememberWebViewState),
// g_2 = WebViewNavigator (f = reload), b_2 = AccompanistWebViewClient (b = state; WebViewState.c = lastLoadedUrl).
package Q4

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState

typealias g_2 = WebViewNavigator

fun WebViewNavigator.f() = reload()

open class b_2 : AccompanistWebViewClient() {
    fun b(): WebViewState = state
}

fun WebViewState.c(): String? = lastLoadedUrl

object f_2 {
    @Composable
    fun h(): WebViewNavigator = rememberWebViewNavigator()

    @Composable
    fun i(url: String): WebViewState = rememberWebViewState(url)

    @Composable
    fun a(
        uiUrl: WebViewState,
        modifier: Modifier,
        captureBackPresses: Boolean,
        navigator: WebViewNavigator,
        onCreated: (WebView) -> Unit,
        client: AccompanistWebViewClient,
        chromeClient: AccompanistWebChromeClient,
    ) = WebView(
        state = uiUrl,
        modifier = modifier,
        captureBackPresses = captureBackPresses,
        navigator = navigator,
        onCreated = onCreated,
        client = client,
        chromeClient = chromeClient,
    )
}
