/*
 * Filled button palette: swatch 30 with white text when enabled, swatch 6 with the
 * disabled-content color when disabled.
 */
package jp.ellanix.tara.elementary.common.designSystem.atoms

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette

/**
 * This is a composable lambda, not a function. Call it inside composition so that
 * ButtonDefaults.buttonColors and the palette getters run there.
 */
internal val FilledButtonColors: @Composable () -> ButtonColors = {
  ButtonDefaults.buttonColors(
    containerColor = ElementaryColorPalette.getSwatch30(),
    contentColor = Color.White,
    disabledContainerColor = ElementaryColorPalette.getSwatch6(),
    disabledContentColor = ElementaryColorPalette.getDisabledContent()
  )
}
