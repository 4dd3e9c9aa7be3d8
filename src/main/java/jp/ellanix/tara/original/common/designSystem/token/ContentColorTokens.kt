/*
 * Maps the role names callers read to either a palette colour or a TextStyle. Colour members
 * return ColorPalette entries directly, and style members go through the private textStyle
 * builder, which takes only a size and a weight. Each getter read and each call builds a new
 * TextStyle, so nothing is cached or shared between calls. Most same-named pairs, such as body and
 * body(), return equal styles. primary and secondary are the exceptions: the properties are
 * colours and the functions are 14 sp styles.
 */
package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Content colours and text styles of the junior-high design system, written from their callers (no definition stands in the source): colour names point at palette entries, style names at a size and weight chosen from their role.
 */
object ContentColorTokens {
    /**
     * Every style here has color10 as its text colour, so changing this line recolours every style
     * member at once. A caller that needs another colour has to copy the style.
     */
    private fun textStyle(size: Int, weight: FontWeight) =
        TextStyle(fontSize = size.sp, fontWeight = weight, color = ColorPalette.color10())

    val ContentColor02 get() = textStyle(14, FontWeight.Normal)
    val High get() = ColorPalette.color10()
    val Low get() = ColorPalette.color9()
    fun Primary() = ColorPalette.color10()
    fun accent() = ColorPalette.color17()
    val body get() = textStyle(14, FontWeight.Normal)
    fun body() = textStyle(14, FontWeight.Normal)
    val bodyStyle get() = textStyle(14, FontWeight.Normal)
    fun bodyStyle() = textStyle(14, FontWeight.Normal)
    fun buttonTextStyle() = textStyle(14, FontWeight.Bold)
    fun caption() = textStyle(11, FontWeight.Normal)
    val captionStyle get() = textStyle(11, FontWeight.Normal)
    /**
     * default resolves to color9, like Low, secondary and textSecondary, not to the color10 that
     * the primary names use.
     */
    val default get() = ColorPalette.color9()
    val divider get() = ColorPalette.color12()
    fun heading() = textStyle(20, FontWeight.Bold)
    fun labelStyle() = textStyle(12, FontWeight.Bold)
    val letterBase get() = textStyle(14, FontWeight.Normal)
    fun medium() = textStyle(14, FontWeight.Normal)
    val onAccent get() = ColorPalette.white()
    val primary get() = ColorPalette.color10()
    fun primary() = textStyle(14, FontWeight.Normal)
    fun primaryTextStyle() = textStyle(14, FontWeight.Normal)
    val secondary get() = ColorPalette.color9()
    fun secondary() = textStyle(14, FontWeight.Normal)
    fun separator() = textStyle(14, FontWeight.Normal)
    fun slashStyle() = textStyle(14, FontWeight.Normal)
    fun small() = textStyle(12, FontWeight.Normal)
    val subtitleStyle get() = textStyle(18, FontWeight.Bold)
    fun surface() = ColorPalette.white()
    fun tertiary() = ColorPalette.color9()
    fun text() = ColorPalette.color10()
    fun textColor() = ColorPalette.color10()
    val textPrimary get() = ColorPalette.color10()
    val textSecondary get() = ColorPalette.color9()
    /**
     * The textStyle property shares its name with the private builder. The two-argument call
     * resolves to the function, so renaming either one needs care.
     */
    val textStyle get() = textStyle(14, FontWeight.Normal)
    fun typography() = textStyle(14, FontWeight.Normal)
    // The daily report reads these as ColorTokens.mainText()/subText().
    fun mainText() = ColorPalette.color10()
    fun subText() = ColorPalette.color9()
}
