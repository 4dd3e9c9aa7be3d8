package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * チップ色
 *
 * Readable twin of ChipColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object ChipColors {
    /**
     * value1 through value5 are fixed when the object is first touched; every alias below returns
     * one of them.
     */
    val value1 = ColorPalette.color10()
    val value2 = ColorPalette.color9()
    val value3 = ColorPalette.color7()
    val value4 = ColorPalette.color4()
    val value5 = ColorPalette.white()

    val ChipsColors06 get() = value1
    val ColorBlack get() = value1
    /**
     * Content and content would both compile to getContent on the JVM, so this getter is renamed
     * to keep the two from clashing.
     */
    @get:JvmName("contentAlias") val Content get() = value1
    fun accent() = value1
    val bodyText get() = value1
    fun bodyText() = value1
    /**
     * border, divider, onLabel, scrim and the on-colours give value5 (white), not the chip's text
     * colour.
     */
    val border get() = value5
    val closed get() = value2
    val color get() = value1
    val content get() = value1
    fun content() = value1
    val default get() = value1
    fun default() = value1
    fun disabled() = value2
    fun disabledOnSecondary() = value2
    val divider get() = value5
    fun eventDate() = value1
    val headerText get() = value1
    fun headerText() = value1
    val headingColor get() = value1
    fun highlight() = value1
    /**
     * Returns the object itself, so a caller can write ChipColors.instance.text and get the same
     * value as ChipColors.text.
     */
    val instance get() = this
    fun labelColor() = value1
    val messageColor get() = value1
    val noticeText get() = value1
    val onLabel get() = value5
    fun onPrimary() = value5
    fun onSecondary() = value5
    val open get() = value1
    fun placeholder() = value2
    val placeholderColor get() = value2
    val primary get() = value1
    fun primary() = value1
    val primaryColor get() = value1
    val scrim get() = value5
    /**
     * The muted names (secondary, disabled, placeholder, unselected, closed, yellowNeutral) give
     * value2 (color9).
     */
    val secondary get() = value2
    fun secondary() = value2
    val secondaryColor get() = value2
    fun selected() = value1
    fun selectedColor() = value1
    fun streakText() = value1
    val subText get() = value1
    val subtitleColor get() = value1
    val text get() = value1
    fun text() = value1
    val textColor get() = value1
    fun textColor() = value1
    val textDefault get() = value1
    val textLabel get() = value1
    val titleColor get() = value1
    fun titleColor() = value1
    fun titleText() = value1
    fun unselected() = value2
    fun unselectedContent() = value1
    val yellowNeutral get() = value2
    // The study record's tablet layout reads these two under Japanese names (text, label).
    fun テキスト() = value1
    /**
     * ラベル gives value2 (color9), not the value1 that labelColor() returns.
     */
    fun ラベル() = value2
}
