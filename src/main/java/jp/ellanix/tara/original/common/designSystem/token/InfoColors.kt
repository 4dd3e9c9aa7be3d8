package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * 案内時の色
 *
 * Readable twin of InfoColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object InfoColors {
    val value1 = ColorPalette.white()
    val value2 = ColorPalette.color3()
    val value3 = ColorPalette.color4()
    val value4 = ColorPalette.color5()
    val value5 = ColorPalette.color7()

    /**
     * A_90 gives value1 (white), the same as background.
     */
    val A_90 get() = value1
    /**
     * Background and background would both compile to getBackground on the JVM, so this getter is
     * renamed to avoid the clash.
     */
    @get:JvmName("backgroundAlias") val Background get() = value1
    /**
     * value4 is read only by accent(); value2, value3 and value5 are not read by any alias here.
     */
    fun accent() = value4
    val background get() = value1
    fun background() = value1
    fun backgroundColor() = value1
    /**
     * The colour names here that are not surfaces (primary, black, color) give color10; the muted
     * ones give color9.
     */
    val backgroundSecondary get() = ColorPalette.color9()
    val black get() = ColorPalette.color10()
    val card get() = value1
    fun cardBackground() = value1
    fun color() = ColorPalette.color10()
    val container get() = value1
    fun container() = value1
    val containerColor get() = value1
    fun containerColor() = value1
    /**
     * divider() gives value1 (white), the background colour, not a line colour.
     */
    fun divider() = value1
    fun getColor() = value1
    fun getInactiveColor() = ColorPalette.color9()
    fun muted() = ColorPalette.color9()
    val placeholder get() = ColorPalette.color9()
    val primary get() = ColorPalette.color10()
    fun secondary() = ColorPalette.color9()
    val subtle get() = ColorPalette.color9()
    val surface get() = value1
    fun surface() = value1
}
