/*
 * Picks how a dialog's title and body are laid out. Both styles take an optional title and
 * composable content, but only the default style also sets the body alignment.
 */
package app.dialog

import androidx.compose.runtime.Immutable
import app.compose.ComposeFunction3
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment

sealed interface DialogTitleStyle {
    @Immutable
    data class DefaultStyle(
        val title: DialogTitle?,
        val content: ComposeFunction3,
        val alignment: ElementaryDialogBodyAlignment,
    ) : DialogTitleStyle

    @Immutable
    data class ParentsStyle(
        val title: DialogTitle?,
        val content: ComposeFunction3,
    ) : DialogTitleStyle
}
