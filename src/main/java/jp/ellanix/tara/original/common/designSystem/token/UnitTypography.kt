package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * The unit text set after a number (days, coins) on the junior-high home header, written from its
 * callers (no definition stands in the source): bold, at the size the caller gives in dp.
 */
object UnitTypography {
    /**
     * The caller's dp number becomes the sp size (12.dp gives 12 sp), so the unit text follows the
     * font scale.
     */
    fun style(size: Dp) = TextStyle(fontSize = size.value.sp, fontWeight = FontWeight.Bold, color = ColorPalette.color10())
}
