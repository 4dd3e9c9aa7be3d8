package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * バックグラウンド色
 *
 * Readable twin of BackgroundColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object BackgroundColors {
    val value1 = ColorPalette.color8()
    val value2 = ColorPalette.color7()

    val base get() = value1
    /**
     * disabled, inactive and both primary names read the palette directly rather than going
     * through value1 or value2. card is white.
     */
    fun disabled() = ColorPalette.color9()
    val inactive get() = ColorPalette.color9()
    val primary get() = ColorPalette.color10()
    fun primary() = ColorPalette.color10()
    val surface get() = value2
    val topicCard get() = value2
    val card get() = ColorPalette.white()
}
