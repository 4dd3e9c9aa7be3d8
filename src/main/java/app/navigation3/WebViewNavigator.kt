/*
 * Shows a given URL in WebViewActivity. The url is passed by name to the activity's intent
 * factory, and the intent is started from the held Context.
 */
package app.navigation3

import navigation.WebViewNavigation
import android.content.Context
import jp.ellanix.tara.student.feature.webview.WebViewActivity

class WebViewNavigator(
    private val context: Context
) : WebViewNavigation {

    override fun openWebView(url: String) {
        val intent = WebViewActivity.createIntent(
            context = context,
            url = url
        )
        context.startActivity(intent)
    }
}
