package webbridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import jp.ellanix.tara.core.sound.SoundEffect

/**
 * The lesson page's JavaScript bridge ("WebViewInterface"): each call the page makes is handed to the
 * learning screen on the main thread; the screen answers through the page's attach… functions.
 */
class WebViewInterface(
    private val attachAccessToken: () -> Unit,
    private val refreshAccessToken: () -> Unit,
    private val attachAppVersion: () -> Unit,
    private val finish: () -> Unit,
    private val showCloseDialog: () -> Unit,
    private val showOnboardingCloseDialog: () -> Unit,
    private val markAsOnboardingFinished: () -> Unit,
    private val showUpsell: () -> Unit,
    private val showPdfDownloadModal: (String) -> Unit,
    private val playSoundEffect: (SoundEffect) -> Unit,
    private val incrementVideoInstructionFinishedCount: () -> Unit,
    private val attachDistributionPlatformToWebView: () -> Unit,
) {
    /**
     * JavaScript bridge methods are called on a WebView background thread, not the main one.
     * Posting to this handler moves every callback onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun attachAccessToken() = post(attachAccessToken)

    @JavascriptInterface
    fun refreshAccessToken() = post(refreshAccessToken)

    @JavascriptInterface
    fun attachAppVersion() = post(attachAppVersion)

    @JavascriptInterface
    fun finish() = post(finish)

    @JavascriptInterface
    fun showCloseDialog() = post(showCloseDialog)

    @JavascriptInterface
    fun showOnboardingCloseDialog() = post(showOnboardingCloseDialog)

    @JavascriptInterface
    fun markAsOnboardingFinished() = post(markAsOnboardingFinished)

    @JavascriptInterface
    fun showUpsell() = post(showUpsell)

    /**
     * The url is captured as the page passed it, and the callback receives it later on the main
     * thread.
     */
    @JavascriptInterface
    fun showPdfDownloadModal(url: String) = post { showPdfDownloadModal.invoke(url) }

    /** The page names the effect by its key; a key the app doesn't know plays nothing. */
    @JavascriptInterface
    fun playSoundEffect(key: String) {
        val effect = SoundEffect.entries.firstOrNull { it.key == key } ?: return
        post { playSoundEffect.invoke(effect) }
    }

    @JavascriptInterface
    fun incrementVideoInstructionFinishedCount() = post(incrementVideoInstructionFinishedCount)

    @JavascriptInterface
    fun attachDistributionPlatformToWebView() = post(attachDistributionPlatformToWebView)

    /**
     * Callbacks run in posting order on the main looper. Each bridge call returns to the page
     * before its callback runs, so the page never gets a value back.
     */
    private fun post(block: () -> Unit) {
        mainHandler.post(block)
    }
}
