package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Body text styles named by their callers (no definition stands in the source; the mission setting
 * screen and the search bar read them): each name is a size chosen from its role.
 */
object BodyTypography {
    /**
     * Every style is coloured color10, and each getter builds a new TextStyle on every read.
     */
    private fun textStyle(size: Int, weight: FontWeight) =
        TextStyle(fontSize = size.sp, fontWeight = weight, color = ColorPalette.color10())

    val large get() = textStyle(16, FontWeight.Bold)
    val medium get() = textStyle(14, FontWeight.Normal)
    val small get() = textStyle(12, FontWeight.Normal)
    /**
     * regular is the same 14 sp normal style as medium.
     */
    val regular get() = textStyle(14, FontWeight.Normal)
}
