package app.webview

import android.graphics.Bitmap
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * A wrapper around the [WebView] class to make its state observable and easier to control.
 *
 * @param webContent content to load in this [WebView]
 */
@Stable
class WebViewState(webContent: ItemComposeModel) {

    /**
     * Snapshot-backed, so adding or removing entries recomposes readers; entries are untyped, so
     * consumers must check each one's type.
     */
    internal val events = mutableStateListOf<Any>()

    /** The current content (e.g. URL) to be loaded into the [WebView]. */
    var webContent: ItemComposeModel by mutableStateOf(webContent)

    /** The loading state of the current page. */
    var loadState: CourseDetailFragment by mutableStateOf(CourseDetailFragment.Idle)

    /** The title received from the loaded content of the current page. */
    var title: String? by mutableStateOf(null)

    /** The favicon received from the loaded content of the current page. */
    var favicon: Bitmap? by mutableStateOf(null)

    /**
     * Starts null and is separate from webContent; it changes only when assigned.
     */
    var currentUrl: String? by mutableStateOf(null)

}
