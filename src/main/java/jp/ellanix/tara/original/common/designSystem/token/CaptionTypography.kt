package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text styles named by their callers (no definition stands in the source): each name is a size and weight chosen from its role.
 */
object CaptionTypography {
    /**
     * Every style from this helper is in color10; only the size and weight vary.
     */
    private fun textStyle(size: Int, weight: FontWeight) =
        TextStyle(fontSize = size.sp, fontWeight = weight, color = ColorPalette.color10())

    /**
     * 14 sp at normal weight, the same values as CaptionTypographyTokens.body.
     */
    val regular get() = textStyle(14, FontWeight.Normal)
}
