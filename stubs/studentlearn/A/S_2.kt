// Shim for the minified foundation-layout WindowInsetsPadding name read by the learning screen
// (c = statusBarsPadding), handing on to the real library; b = navigationBarsPadding, read by the
// regular-exam registration form's bottom bar.
package A

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier

object S_2 {
    fun b(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    fun c(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
