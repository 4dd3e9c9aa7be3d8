package app.dialog

import androidx.compose.runtime.Immutable
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize

/**
 * Title of a dialog body (written from its callers): its text and the size its style comes from.
 */
@Immutable
data class DialogTitle(
    val text: String,
    val size: ElementaryDialogBodyTitleSize,
) {
    /**
     * style returns size itself; the two are always the same value.
     */
    val style get() = size
}
