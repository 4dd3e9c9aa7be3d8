/*
 * Lets Compose code drive a WebView indirectly. loadUrl and reload emit commands into a shared
 * flow, and collectCommands applies them to a WebView on the main thread. Emission is launched in
 * the supplied scope, so callers do not need to suspend. isLoading and errorFlag are observable
 * Compose state that this class never writes.
 */
package app.webview

import android.webkit.WebView
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Stable
class WebViewController(
    private val coroutineScope: CoroutineScope
) {

    /**
     * The flow has no replay and no buffer. If no collectCommands call is active when a command is
     * emitted, emit returns at once and the command is lost.
     */
    private val commands = MutableSharedFlow<WebViewCommand>()

    // Applies every emitted command to the given WebView on the main thread; never returns.
    suspend fun collectCommands(webView: WebView) = withContext(Dispatchers.Main) {
        // The when over the sealed WebViewCommand needs a branch for each command type, so adding
        // a command means adding a case here.
        commands.collect { command ->
            when (command) {
                is WebViewCommand.LoadUrl -> webView.loadUrl(command.url, command.additionalHttpHeaders)

                is WebViewCommand.Reload -> webView.reload()
            }
        }
    }

    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()) {
        // Launching lets this function return before the command is emitted. The additional
        // headers default to empty, so a plain URL load sends none.
        coroutineScope.launch {
            commands.emit(WebViewCommand.LoadUrl(url, additionalHttpHeaders))
        }
    }

    fun reload() {
        coroutineScope.launch {
            commands.emit(WebViewCommand.Reload)
        }
    }

    private sealed interface WebViewCommand {

        data class LoadUrl(
            val url: String,
            val additionalHttpHeaders: Map<String, String>
        ) : WebViewCommand

        object Reload : WebViewCommand
    }


    var isLoading by mutableStateOf(false)

    var errorFlag by mutableStateOf(false)

}
