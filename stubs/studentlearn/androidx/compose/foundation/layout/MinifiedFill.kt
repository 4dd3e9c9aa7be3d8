// Shim for the minified foundation-layout size modifier `f` (fillMaxSize) read by the learning
// screen; hands on to the real library.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

fun Modifier.f(): Modifier = fillMaxSize()
