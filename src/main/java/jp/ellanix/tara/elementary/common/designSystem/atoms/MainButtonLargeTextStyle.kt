/*
 * Large main-button text uses the bold size-24 token style.
 */
package jp.ellanix.tara.elementary.common.designSystem.atoms

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle

/**
 * The lambda is composable and must be called during composition.
 */
internal val MainButtonLargeTextStyle: @Composable () -> TextStyle = {
  ElementaryBoldTextStyle.getBoldSize24()
}
