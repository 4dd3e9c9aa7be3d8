package jp.ellanix.tara.elementary.common.designSystem.components.dialog

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

/**
 * How a dialog body lines up its title and content (written from its callers): the column
 * alignment and the matching text alignment.
 */
enum class ElementaryDialogBodyAlignment(
    val horizontalAlignment: Alignment.Horizontal,
    val textAlign: TextAlign,
) {
    /**
     * Column alignment and text alignment are paired so that the title and wrapped lines agree.
     */
    Start(Alignment.Start, TextAlign.Start),
    Center(Alignment.CenterHorizontally, TextAlign.Center),
}
