package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Bold text styles named by their callers (no definition stands in the source; the registration
 * grade picker reads them): the title, body and caption sizes of TypographyTokens, in bold.
 */
object BoldTypography {
    /**
     * Every read builds a new TextStyle in the palette's color10; only the size changes between
     * the three names.
     */
    private fun textStyle(size: Int) =
        TextStyle(fontSize = size.sp, fontWeight = FontWeight.Bold, color = ColorPalette.color10())

    /**
     * 18 sp bold, the title size.
     */
    val title get() = textStyle(18)
    val body get() = textStyle(14)
    /**
     * 11 sp bold, the smallest of the three.
     */
    val caption get() = textStyle(11)
}
