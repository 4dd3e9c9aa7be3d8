/*
 * Holds dialog-wide settings: a maximum width and a dismiss callback that may be null.
 */
package app.dialog

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class ElementaryDialogProperty(
    val maxWidth: Dp = dialogDefaultMaxWidth(),
    val onDismiss: (() -> Unit)?,
)
