package app.dialog

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Widest a dialog of the kit grows (written from its callers). */
val DialogMaxWidth: Dp = 720.dp

/**
 * Returns the shared constant, so changing DialogMaxWidth changes both.
 */
fun dialogDefaultMaxWidth(): Dp = DialogMaxWidth
