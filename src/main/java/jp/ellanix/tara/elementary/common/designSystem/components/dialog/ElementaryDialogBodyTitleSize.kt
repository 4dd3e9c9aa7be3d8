/*
 * Offers two dialog body title sizes, each holding a composable lambda that returns a bold text
 * style token, so the style can only be produced inside composition.
 */
package jp.ellanix.tara.elementary.common.designSystem.components.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle

enum class ElementaryDialogBodyTitleSize(
    val styleProvider: @Composable () -> TextStyle
) {
    Large({ ElementaryBoldTextStyle.getBoldSize48() }),
    Small({ ElementaryBoldTextStyle.getBoldSize32() }),
    ;

    /** The name DialogBodies reads the style under. */
    val textStyle get() = styleProvider
}
