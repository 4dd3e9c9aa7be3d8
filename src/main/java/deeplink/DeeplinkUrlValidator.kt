package deeplink

import android.net.Uri
import app.auth.DeeplinkUrlChecker
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

/**
 * Written from its callers (the two routers): takes a `<scheme>://webview?url=...` link and returns
 * the URL to open when the server allows it, else null.
 */
class DeeplinkUrlValidator @Inject constructor(private val checker: DeeplinkUrlChecker) {
    suspend fun validate(uri: Uri): String? {
        val url = uri.getQueryParameter("url") ?: return null
        // A failing check counts as not allowed. An empty flow gives null, which is refused as
        // well.
        val allowed = checker.isDeeplinkUrlAllowed(url).flow.catch { emit(false) }.firstOrNull()
        return if (allowed == true) url else null
    }
}
