// Shim for the minified foundation-layout inset padding `d` read by the elementary drawing window
// (systemBarsPadding), handing on to the real library.
package A

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

fun Modifier.d(): Modifier = systemBarsPadding()
