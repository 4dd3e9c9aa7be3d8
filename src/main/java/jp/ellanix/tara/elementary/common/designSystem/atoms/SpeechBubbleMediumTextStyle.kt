/*
 * Medium speech-bubble text takes the regular size-20 style, then overrides its color with swatch
 * 9 and sets the line height to 1.7 em.
 */
package jp.ellanix.tara.elementary.common.designSystem.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.em
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle

internal val SpeechBubbleMediumTextStyle: @Composable () -> TextStyle = {
  val baseStyle = ElementaryRegularTextStyle.getRegularSize20()
  val lineHeight = 1.7.em
  baseStyle.copy(
    color = ElementaryColorPalette.getSwatch9(),
    lineHeight = lineHeight
  )
}
