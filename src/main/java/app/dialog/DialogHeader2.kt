/*
 * Models a dialog header with or without a close button. Both variants carry a height that
 * defaults to the space48 spacing token.
 */
package app.dialog

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

sealed interface DialogHeader {
    val headerHeight: Dp

    @Immutable
    data class NoCloseButton(
        override val headerHeight: Dp = SpacingTokens.instance.space48,
    ) : DialogHeader

    @Immutable
    data class CloseButton(
        val onClose: () -> Unit,
        override val headerHeight: Dp = SpacingTokens.instance.space48,
    ) : DialogHeader
}
