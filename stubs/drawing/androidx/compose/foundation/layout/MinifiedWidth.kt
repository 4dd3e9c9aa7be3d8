// Shim for the minified foundation-layout size modifier `i` (width) read by the family drawing's
// move-to-parent dialog (`.i(280.dp).f()`, as the learning dialogs' `.width(280.dp).fillMaxWidth()`);
// hands on to the real library.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.i(width: Dp): Modifier = width(width)
