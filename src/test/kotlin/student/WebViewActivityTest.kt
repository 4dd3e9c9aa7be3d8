package student

import android.app.Application
import android.os.Looper
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import jp.ellanix.tara.student.feature.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-app web view opens the URL it is started with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewActivityTest {
    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    @Test
    fun opensTheGivenUrl() {
        initFirebase(ApplicationProvider.getApplicationContext())
        val url = "http://127.0.0.1:1/webview/terms"
        val intent = WebViewActivity.createIntent(ApplicationProvider.getApplicationContext(), url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.window.decorView.findWebView()!!
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
