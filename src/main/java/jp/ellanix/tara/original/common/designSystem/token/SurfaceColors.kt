package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * サーフェス色
 *
 * Readable twin of SurfaceColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object SurfaceColors {
    /**
     * base, accent and dialog give value1 (color3); the background-like names give value2 (white).
     */
    val value1 = ColorPalette.color3()
    val value2 = ColorPalette.white()

    val accent get() = value1
    val background get() = value2
    fun background() = value2
    val base get() = value1
    /**
     * color, content and primary give color10 from the palette, a text colour, not a surface.
     */
    val color get() = ColorPalette.color10()
    fun content() = ColorPalette.color10()
    val dialog get() = value1
    val headerBackground get() = value2
    val menuBackground get() = value2
    val primary get() = ColorPalette.color10()
    fun primary() = ColorPalette.color10()
    val screenBackground get() = value2
    /**
     * secondary() gives color9, read from the palette directly.
     */
    fun secondary() = ColorPalette.color9()
    val surface get() = value2
    fun surface() = value2
}
