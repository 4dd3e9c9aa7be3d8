/*
 * A function object that builds the outlined button's border from its enabled flag, using the
 * medium stroke width.
 */
package jp.ellanix.tara.elementary.common.designSystem.atoms

import androidx.compose.foundation.BorderStroke
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens

internal object OutlinedButtonBorder : (Boolean) -> BorderStroke {
  /**
   * When enabled, the stroke uses swatch 30, the same color as the outlined text. When disabled,
   * it uses swatch 6.
   */
  override fun invoke(enabled: Boolean): BorderStroke {
    return BorderStroke(
      StrokeTokens.getMedium(),
      if (enabled) ElementaryColorPalette.getSwatch30() else ElementaryColorPalette.getSwatch6()
    )
  }
}
