/*
 * Maps a screen kind to the background colour that the learning screen paints behind its content.
 */
package jp.ellanix.tara.student.feature.learn

import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette

object LearningDesignTokens {
    fun screenBackgroundColor(screenKind: ScreenKindEnum) = when (screenKind) {
        // Unrecognised kinds fall back to the junior-high white instead of failing.
        ScreenKindEnum.junior_high,
        ScreenKindEnum.UNKNOWN__ -> ColorPalette.white

        ScreenKindEnum.elementary -> ElementaryColorPalette.swatch36
    }
}
