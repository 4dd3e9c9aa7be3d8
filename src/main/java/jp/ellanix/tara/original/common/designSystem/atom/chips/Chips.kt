package jp.ellanix.tara.original.common.designSystem.atom.chips

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chips.ChipsColors
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette

/**
 * Sizes and colour types of the design system's chips (written from their callers): each size a
 * padding and label style, each type a background and label colour.
 */
object Chips {
    /**
     * Medium is one step up on both counts: 8/4 dp padding and a 12 sp label, against Small's 6/2
     * dp and 10 sp.
     */
    enum class Size(val padding: PaddingValues, val textStyle: TextStyle) {
        Small(PaddingValues(horizontal = 6.dp, vertical = 2.dp), TextStyle(fontSize = 10.sp)),
        Medium(PaddingValues(horizontal = 8.dp, vertical = 4.dp), TextStyle(fontSize = 12.sp)),
    }

    /**
     * SecondaryOnHighlighted keeps Secondary's label colour but sits on a white background instead
     * of color4.
     */
    enum class Type(val colors: ChipsColors) {
        Notification(ChipsColors(backgroundColor = ColorPalette.color39(), textColor = ColorPalette.white())),
        Secondary(ChipsColors(backgroundColor = ColorPalette.color4(), textColor = ColorPalette.color10())),
        SecondaryOnHighlighted(ChipsColors(backgroundColor = ColorPalette.white(), textColor = ColorPalette.color10())),
    }
}
