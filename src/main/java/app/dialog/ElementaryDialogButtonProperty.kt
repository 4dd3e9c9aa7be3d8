/*
 * Holds one dialog button's label, click callback and enabled flag, which defaults to enabled.
 */
package app.dialog

import androidx.compose.runtime.Immutable

@Immutable
data class ElementaryDialogButtonProperty(
    val text: String,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
)
