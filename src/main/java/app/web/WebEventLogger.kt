/*
 * Forwards a WebView's logEvent name and JSON parameter string, with current screen info, to the
 * analytics logger.
 */
package app.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import analytics.ScreenInfo
import jp.ellanix.tara.core.logger.AnalyticsLogger.logJsonEvent
import kotlinx.serialization.json.Json

/**
 * WebView から呼ばれる logEvent を処理する JavascriptInterface。
 *
 * `@JavascriptInterface` 付きメソッドはメインスレッド以外から呼ばれるため、Handler でメインスレッドに post する。
 */
class WebEventLogger(
    private val json: Json,
    private val screenInfoProvider: () -> ScreenInfo,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
        mainHandler.post {
            // screenInfoProvider runs only when the posted block runs, so it reports the screen at
            // that moment.
            logJsonEvent(json, name, jsonParams, screenInfoProvider())
        }
    }
}
