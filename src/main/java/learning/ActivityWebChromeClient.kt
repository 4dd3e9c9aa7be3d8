package learning

import android.app.Activity
import com.google.accompanist.web.AccompanistWebChromeClient

/** The lesson WebView's chrome client, built from the screen's activity. */
class ActivityWebChromeClient(
    private val activity: Activity,
) : AccompanistWebChromeClient()
