// Shim for the minified foundation-layout WindowInsetsPadding name read by the learning screen
// (c = statusBarsPadding), handing on to the real library.
package A

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

object S_2 {
    fun c(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
