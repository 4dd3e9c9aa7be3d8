package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.graphics.Color

/**
 * ステイタス色
 *
 * Readable twin of StatusColors.java (its long values are Compose colours, which Kotlin callers cannot
 * read as Color; the Java file stays out of the build): the same palette entries, plus the names its
 * callers read them under, each pointing at one of them.
 */
object StatusColors {
    /**
     * value3 and value4 are declared here, but no alias below returns them.
     */
    val value1 = ColorPalette.color8()
    val value2 = ColorPalette.color10()
    val value3 = ColorPalette.color7()
    val value4 = ColorPalette.white()

    /**
     * Almost every name gives value2 (color10); only danger, disabled() and inverse() give value1
     * (color8).
     */
    val accent get() = value2
    val active get() = value2
    val danger get() = value1
    val default get() = value2
    /**
     * disabled() gives the same colour as danger, while disabledOnPrimary() gives the normal
     * value2.
     */
    fun disabled() = value1
    fun disabledOnPrimary() = value2
    val foreground get() = value2
    val icon get() = value2
    val iconTint get() = value2
    fun iconTint() = value2
    fun inverse() = value1
    val primary get() = value2
    fun primary() = value2
    val selected get() = value2
    fun tint() = value2
}
