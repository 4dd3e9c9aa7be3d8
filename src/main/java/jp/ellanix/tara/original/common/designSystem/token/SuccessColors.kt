package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * 成功時の色
 *
 * Readable twin of SuccessColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object SuccessColors {
    /**
     * value1 is declared here, but no alias below returns it.
     */
    val value1 = ColorPalette.color35()
    val value2 = ColorPalette.color36()
    val value3 = ColorPalette.color34()

    /**
     * The background-like names (accent, background, main) give value3 (color34); the text-like
     * names (color, text) give value2 (color36).
     */
    fun accent() = value3
    val background get() = value3
    fun background() = value3
    fun color() = value2
    val main get() = value3
    fun text() = value2
}
