package bridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The news page's JavaScript bridge ("WebViewInterface"): each call the page makes is handed to the
 * screen on the main thread, which answers through the page's attach… functions.
 */
class WebViewInterface(
    private val onFetchTaraToken: () -> Unit,
    private val onRefreshToken: () -> Unit,
    private val onFetchAppVersion: () -> Unit,
    private val onFetchAndroidDistributionPlatform: () -> Unit,
    private val onFinish: () -> Unit,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun fetchTaraToken() = post(onFetchTaraToken)

    @JavascriptInterface
    fun refreshToken() = post(onRefreshToken)

    @JavascriptInterface
    fun fetchAppVersion() = post(onFetchAppVersion)

    @JavascriptInterface
    fun fetchAndroidDistributionPlatform() = post(onFetchAndroidDistributionPlatform)

    @JavascriptInterface
    fun finish() = post(onFinish)

    /**
     * JavaScript bridge calls arrive on a WebView background thread, so each callback is posted to
     * the main looper before it can touch views.
     */
    private fun post(block: () -> Unit) {
        mainHandler.post(block)
    }
}
