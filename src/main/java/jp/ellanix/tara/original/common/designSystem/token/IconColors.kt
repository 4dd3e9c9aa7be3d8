package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * アイコン色
 *
 * Readable twin of IconColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object IconColors {
    val value1 = ColorPalette.color38()
    val value2 = ColorPalette.color39()
    val value3 = ColorPalette.color37()

    /**
     * disabled and enabled give the same colour (value1), so the two states do not differ in
     * colour through these names.
     */
    val disabled get() = value1
    val enabled get() = value1
    val onSurface get() = value3
    val primary get() = value2
    val surface get() = value3
    /**
     * Reads the palette directly, not one of the three entries above.
     */
    val secondary get() = ColorPalette.color9()
}
