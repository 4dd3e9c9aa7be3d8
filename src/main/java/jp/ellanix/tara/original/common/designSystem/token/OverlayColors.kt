package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * オーバーレイ色
 *
 * Readable twin of OverlayColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object OverlayColors {
    /**
     * The same color6 entry as TextColors.value2.
     */
    val value1 = ColorPalette.color6()

    /**
     * Reads color9 from the palette directly, not value1.
     */
    fun disabledPrimary() = ColorPalette.color9()
    /**
     * outline() and scrim() give the same colour.
     */
    fun outline() = value1
    fun scrim() = value1
}
