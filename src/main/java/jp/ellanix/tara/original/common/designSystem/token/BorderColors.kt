package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * ボーダー色
 *
 * Readable twin of BorderColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object BorderColors {
    /**
     * Plain vals, so each palette entry is read once, when the object is first touched; every
     * alias below returns one of these three.
     */
    val value1 = ColorPalette.color31()
    val value2 = ColorPalette.color32()
    val value3 = ColorPalette.color30()

    /**
     * Several names exist as both a property and a function (divider, line, primary), so either
     * spelling in a caller compiles; their JVM names differ (getDivider and divider), so they do
     * not clash.
     */
    val BorderColor10 get() = value3
    fun card() = value3
    fun default() = value2
    val divider get() = value3
    fun divider() = value3
    fun emphasis() = value2
    fun highlight() = value3
    val light get() = value3
    val line get() = value3
    fun line() = value3
    val normal get() = value2
    val primary get() = value2
    fun primary() = value2
    /**
     * The secondary, subtle, tertiary and main aliases all give value1 (color31).
     */
    val secondary get() = value1
    val strong get() = value2
    val subtle get() = value1
    val tertiary get() = value1
    val main get() = value1
}
