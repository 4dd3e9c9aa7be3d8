package layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** A layer over the screen: it takes the touches that land on it, so they don't reach the screen below. */
fun Modifier.overlay(): Modifier = pointerInput(Unit) {}
