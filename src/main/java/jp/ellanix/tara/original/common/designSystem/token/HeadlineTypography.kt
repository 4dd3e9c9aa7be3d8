package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Headline text styles named by their callers (no definition stands in the source; the mission
 * setting screen's title reads it).
 */
object HeadlineTypography {
    /**
     * 24, 20 and 18 sp, all bold in color10; each read builds a new TextStyle.
     */
    val large get() = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, color = ColorPalette.color10())
    val medium get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, color = ColorPalette.color10())
    val small get() = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, color = ColorPalette.color10())
}
