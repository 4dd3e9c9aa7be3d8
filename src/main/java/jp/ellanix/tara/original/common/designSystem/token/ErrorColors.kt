package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * エラー色
 *
 * Readable twin of ErrorColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object ErrorColors {
    /**
     * value3 is declared here, but neither alias below returns it.
     */
    val value1 = ColorPalette.color20()
    val value2 = ColorPalette.color41()
    val value3 = ColorPalette.color19()

    /**
     * error() gives value1 (color20), while the primary property gives value2 (color41).
     */
    fun error() = value1
    val primary get() = value2
}
