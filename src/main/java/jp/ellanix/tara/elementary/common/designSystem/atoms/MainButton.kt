package jp.ellanix.tara.elementary.common.designSystem.atoms

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.elementary.widgets.ButtonSize
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

/**
 * The types MainButton's callers name as MainButton.Style and MainButton.Size (Style is the
 * decompiled top-level `MainButton$Style`, joined here as the nested type its callers use; that file
 * stays out of the build). The composable itself is app.elementary.widgets.MainButton.
 */
object MainButton {
    /**
     * A null factory means the button falls back to whatever default the caller applies; Filled passes
     * no border, so only Outlined draws one.
     */
    enum class Style(
        val colorsFactory: (@Composable () -> ButtonColors)?,
        val borderFactory: ((Boolean) -> BorderStroke)?
    ) {
        /**
         * Filled has no border factory, so it draws no stroke; only Outlined supplies one.
         */
        Filled(
            FilledButtonColors,
            null
        ),
        Outlined(
            OutlinedButtonColors,
            OutlinedButtonBorder
        )
    }

    /** Text style, icon size and padding of each size (the MainButton*TextStyle lambdas). */
    enum class Size(val buttonSize: ButtonSize) {
        /**
         * The dp is the icon size. Padding is horizontal, then vertical, and horizontal is always
         * twice vertical: 32/16, 24/12, 16/8.
         */
        Large(ButtonSize(MainButtonLargeTextStyle, 32.dp, PaddingValues(SpacingTokens.space32, SpacingTokens.space16))),
        Medium(ButtonSize(MainButtonMediumTextStyle, 24.dp, PaddingValues(SpacingTokens.space24, SpacingTokens.space12))),
        Small(ButtonSize(MainButtonSmallTextStyle, 20.dp, PaddingValues(SpacingTokens.space16, SpacingTokens.space8))),
    }
}

/**
 * The type TextButton's callers name as TextButton.Size (the decompiled top-level `TextButton$Size`,
 * joined here; that file stays out of the build). Each size reuses the ButtonSize of the matching
 * MainButton size, so text and main buttons stay aligned.
 */
object TextButton {
    /**
     * The property is named textStyle but holds the whole ButtonSize.
     */
    enum class Size(val textStyle: ButtonSize) {
        /**
         * Each entry shares the MainButton size's instance, so editing a MainButton size changes
         * the matching TextButton size too.
         */
        Large(MainButton.Size.Large.buttonSize),
        Medium(MainButton.Size.Medium.buttonSize),
        Small(MainButton.Size.Small.buttonSize),
    }
}
