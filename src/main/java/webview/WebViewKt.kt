/*
 * Wraps the Accompanist WebView composable and enables JavaScript when the view is created. It
 * adds clients that feed page titles and host-lookup failures into the shared WebViewState.
 * onConfigure runs after JavaScript is enabled, so it can change that setting.
 */
package webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.net.URI
import com.google.accompanist.web.WebView as LibWebView
import com.google.accompanist.web.AccompanistWebChromeClient as WebChromeClientBase
import com.google.accompanist.web.AccompanistWebViewClient as WebViewClientBase

@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    onConfigure: (WebView) -> Unit = {},
    onUrlLoading: ((URI) -> Boolean)? = null,
) {
    val client = object : WebViewClientBase() {
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest?,
            e: WebResourceError?,
        ) {
            // Only a failed DNS lookup becomes the state's error. Other errors keep the base
            // handling and leave the stored error as it was.
            if (e?.errorCode == ERROR_HOST_LOOKUP) {
                state.showError()
            } else {
                super.onReceivedError(view, request, e)
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest?,
        ): Boolean {
            val uri = request?.url
                ?: return super.shouldOverrideUrlLoading(view, request)
            // A null callback or a request without a URL falls back to the base decision.
            // Otherwise a true result from the callback tells the WebView not to load the URL
            // itself.
            return onUrlLoading?.invoke(URI.create(uri.toString()))
                ?: super.shouldOverrideUrlLoading(view, request)
        }
    }
    val chromeClient = object : WebChromeClientBase() {
        override fun onReceivedTitle(view: WebView, title: String?) {
            // A null title is stored as an empty string.
            state.setTitle(title.orEmpty())
            super.onReceivedTitle(view, title)
        }
    }
    LibWebView(
        state = state.innerState,
        modifier = modifier,
        navigator = state.navigator,
        onCreated = {
            it.settings.javaScriptEnabled = true
            onConfigure(it)
        },
        client = client,
        chromeClient = chromeClient,
    )
}
