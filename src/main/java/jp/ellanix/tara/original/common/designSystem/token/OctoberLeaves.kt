package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text styles named by their callers (no definition stands in the source): each name is a size and weight chosen from its role.
 */
object OctoberLeaves {
    /**
     * Every style from this helper is in color10; only the size and weight vary.
     */
    private fun textStyle(size: Int, weight: FontWeight) =
        TextStyle(fontSize = size.sp, fontWeight = weight, color = ColorPalette.color10())

    fun style() = textStyle(14, FontWeight.Normal)
    /**
     * subtitle() and title() give equal 18 sp bold styles.
     */
    fun subtitle() = textStyle(18, FontWeight.Bold)
    fun title() = textStyle(18, FontWeight.Bold)
}
