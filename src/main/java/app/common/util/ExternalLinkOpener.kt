/*
 * Opens a link in a view chosen by its suffix. URLs ending in .pdf open in a custom tab tied to
 * the given lifecycle owner; all other URLs go to the app's web view navigation.
 */
package app.common.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.support.ExternalLinks
import navigation.WebViewNavigation

/**
 * 外部リンクやPDFなどのリンクを適した表示方法で開くクラス
 */
class ExternalLinkOpener(
    private val context: Context,
    private val webViewNavigation: WebViewNavigation,
) {
    fun openLink(url: String, lifecycleOwner: LifecycleOwner) {
        // The suffix check is case-sensitive, so ".PDF" goes to the web view.
        if (url.isPdfUrl()) ExternalLinks.openInCustomTab(context, lifecycleOwner, url)
        else webViewNavigation.openWebView(url)
    }
}
