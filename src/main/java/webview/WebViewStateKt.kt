/*
 * Creates a WebViewState that survives recomposition. It is rebuilt only when the URL, navigator
 * or inner state changes.
 */
package webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.accompanist.web.WebViewState as LibWebViewState
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.rememberWebViewState as rememberLibWebViewState
import com.google.accompanist.web.rememberWebViewNavigator

@Composable
fun rememberWebViewState(
    url: String,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    innerState: LibWebViewState = rememberLibWebViewState(url),
): WebViewState {
    // Because url is a key, a new URL yields a new WebViewState, which drops the stored title and
    // error.
    return remember(url, navigator, innerState) {
        WebViewState(navigator, innerState)
    }
}
