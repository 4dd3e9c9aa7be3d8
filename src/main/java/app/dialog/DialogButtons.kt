/*
 * Models a dialog's footer: either no buttons at all, or a set of buttons.
 */
package app.dialog

import androidx.compose.runtime.Stable
import app.elementary.widgets.WidthSpec

sealed interface DialogButtons {

    data object NoButton : DialogButtons

    @Stable
    data class Buttons(
        val positiveButton: ElementaryDialogButtonProperty,
        val negativeButtons: List<ElementaryDialogButtonProperty>? = null,
        val buttonWidth: WidthSpec,
    ) : DialogButtons
}
