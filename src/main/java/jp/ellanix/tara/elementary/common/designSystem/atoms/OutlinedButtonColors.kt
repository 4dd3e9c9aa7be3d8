/*
 * Outlined button palette: the container stays transparent in both states, and only the text color
 * changes, from swatch 30 to swatch 7.
 */
package jp.ellanix.tara.elementary.common.designSystem.atoms

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette

/**
 * This is a composable lambda. It is meant to pair with OutlinedButtonBorder, because the
 * transparent container would leave the button without an edge.
 */
internal val OutlinedButtonColors: @Composable () -> ButtonColors = {
  ButtonDefaults.buttonColors(
    containerColor = Color.Transparent,
    contentColor = ElementaryColorPalette.getSwatch30(),
    disabledContainerColor = Color.Transparent,
    disabledContentColor = ElementaryColorPalette.getSwatch7()
  )
}
