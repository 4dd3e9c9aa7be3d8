// Stand-in for the minified foundation-layout size modifier `y` (width) read by the elementary
// button; hands on to the real library.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

fun Modifier.y(width: Dp): Modifier = width(width)
