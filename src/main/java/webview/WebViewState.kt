/*
 * Holds a Compose-observable title and error for a WebView, next to the Accompanist navigator and
 * state. Code that reads title or error recomposes when the clients update them.
 */
package webview

import androidx.compose.runtime.mutableStateOf
import app.network.NetworkError
import com.google.accompanist.web.WebViewState as LibWebViewState
import com.google.accompanist.web.WebViewNavigator

class WebViewState(
    val navigator: WebViewNavigator,
    val innerState: LibWebViewState,
) {
    private val titleState = mutableStateOf("")
    val title: String get() = titleState.value

    private val errorState = mutableStateOf<Throwable?>(null)
    val error: Throwable? get() = errorState.value

    fun clearError() = setError(null)
    /**
     * A host-lookup failure is stored as a new NetworkError, which stays until clearError is
     * called.
     */
    fun showError() = setError(NetworkError())

    private fun setError(e: Throwable?) {
        errorState.value = e
    }

    fun setTitle(s: String) {
        titleState.value = s
    }
}
