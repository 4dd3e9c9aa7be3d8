/*
 * Draws a medium close button wired to onClose only when the header is DialogHeader.CloseButton;
 * any other header draws nothing.
 */
package app.dialog

import androidx.compose.runtime.Composable
import app.designsystem.CloseButton
import jp.ellanix.tara.elementary.common.designSystem.CloseButtonVariant

/**
 * ダイアログのヘッダーのフォーマット
 */
@Composable
fun header(property: DialogHeader) {
    if (property is DialogHeader.CloseButton) {
        CloseButton(
            onClick = property.onClose,
            variant = CloseButtonVariant.Medium
        )
    }
}
