package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * アクセント色
 *
 * Readable twin of AccentColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object AccentColors {
    /**
     * value2 and value3 have no alias. Every name below points at value1, except the background
     * and container names, which point at value4.
     */
    val value1 = ColorPalette.color17()
    val value2 = ColorPalette.color40()
    val value3 = ColorPalette.color14()
    val value4 = ColorPalette.color13()

    /**
     * The JvmName keeps these getters apart from those of the lowercase background and content
     * properties, which would otherwise both compile to getBackground and getContent.
     */
    @get:JvmName("backgroundAlias") val Background get() = value4
    @get:JvmName("contentAlias") val Content get() = value1
    val OctoberLeaves get() = value1
    fun accent() = value1
    val background get() = value4
    val brand get() = value1
    val emphasize get() = value1
    fun background() = value4
    fun bar() = value1
    val container get() = value4
    val content get() = value1
    fun getColor() = value1
    fun linkColor() = value1
    val primary get() = value1
    fun primary() = value1
    val selected get() = value1
    val text get() = value1
    fun textColor() = value1
}
