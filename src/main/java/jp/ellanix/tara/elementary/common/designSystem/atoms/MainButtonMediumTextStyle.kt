/*
 * Medium main-button text uses the bold size-20 token style.
 */
package jp.ellanix.tara.elementary.common.designSystem.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle

/**
 * The lambda is composable and must be called during composition.
 */
internal val MainButtonMediumTextStyle: @Composable () -> TextStyle = {
  ElementaryBoldTextStyle.getBoldSize20()
}
