package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * シャドウ色
 *
 * Readable twin of ShadowColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object ShadowColors {
    /**
     * value1 and value3 are both color28.
     */
    val value1 = ColorPalette.color28()
    val value2 = ColorPalette.color29()
    val value3 = ColorPalette.color28()

    /**
     * NonShadowColor gives value1 (color28), while default and text give value2 (color29).
     */
    val NonShadowColor get() = value1
    val default get() = value2
    val text get() = value2
}
