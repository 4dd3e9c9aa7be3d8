package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * テキスト色
 *
 * Readable twin of TextColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object TextColors {
    /**
     * value1 and value2 are declared here, but no alias returns them; the line-like names below
     * give value3 (color4).
     */
    val value1 = ColorPalette.color5()
    val value2 = ColorPalette.color6()
    val value3 = ColorPalette.color4()

    /**
     * ColorReverseBlackAndWhite gives value3, the same as divider and border.
     */
    val ColorReverseBlackAndWhite get() = value3
    /**
     * The text names give color10; the muted ones (secondary, disabled, subtitleColor, tertiary)
     * give color9.
     */
    val NormalVariant get() = ColorPalette.color10()
    fun Primary() = ColorPalette.color10()
    val alternateDivider get() = value3
    /**
     * background() and surface() give value3, the line colour, not a text colour.
     */
    fun background() = value3
    val border get() = value3
    fun border() = value3
    val default get() = ColorPalette.color10()
    val disabled get() = ColorPalette.color9()
    val divider get() = value3
    fun divider() = value3
    val labelEmphasisHigh get() = ColorPalette.color10()
    val labelEmphasisMedium get() = ColorPalette.color10()
    val line get() = value3
    val onCard get() = value3
    fun outline() = value3
    val primary get() = ColorPalette.color10()
    fun primary() = ColorPalette.color10()
    val secondary get() = ColorPalette.color9()
    fun secondary() = ColorPalette.color9()
    /**
     * secondaryBorder() gives color9, not the value3 that border() returns.
     */
    fun secondaryBorder() = ColorPalette.color9()
    val subtitleColor get() = ColorPalette.color9()
    fun surface() = value3
    fun tertiary() = ColorPalette.color9()
    fun onSurface() = ColorPalette.color10()
    val textColor get() = ColorPalette.color10()
    fun textColor() = ColorPalette.color10()
}
