// Shim: fragment-compose's Fragment.content under the minified name the tuning dialogs call
// (b_2.a(fragment) { ... }); hands on to the real library.
package X1

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content

object b_2 {
    fun a(fragment: Fragment, content: @Composable () -> Unit): ComposeView = fragment.content(content)
}
