package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * ディバイダー色
 *
 * Readable twin of DividerColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object DividerColors {
    /**
     * color12, the same entry that ContentColorTokens.divider reads.
     */
    val value1 = ColorPalette.color12()

    val default get() = value1
}
