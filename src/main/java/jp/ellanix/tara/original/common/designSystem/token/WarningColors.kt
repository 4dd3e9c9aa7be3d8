package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * 警告時の色
 *
 * Readable twin of WarningColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object WarningColors {
    /**
     * value3 is declared here, but no alias below returns it.
     */
    val value1 = ColorPalette.color25()
    val value2 = ColorPalette.color26()
    val value3 = ColorPalette.color24()
    val value4 = ColorPalette.color23()

    /**
     * accent(), bar() and text() give value2 (color26); warning() gives value1 (color25), and
     * background gives value4 (color23).
     */
    fun accent() = value2
    val background get() = value4
    fun bar() = value2
    fun text() = value2
    fun warning() = value1
}
