/*
 * Builds bold text styles from a Dp whose number becomes the font size in sp, and keeps ten fixed
 * sizes plus aliases, getters and JVM-renamed accessors that return those same instances. Only the
 * two 15 sp line-height variants differ, and they build a new copy on every read.
 */
package jp.ellanix.tara.elementary.common.designSystem.tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * Bold text styles of the elementary design system, written from their callers: the size in the
 * name is the font size; the other names callers use point at one size each.
 */
object ElementaryBoldTextStyle {
    val instance get() = this

    /**
     * Only size.value is used, so Dp(14f) becomes 14.sp; colour, family and line height stay
     * unspecified.
     */
    fun ofSize(size: Dp): TextStyle =
        TextStyle(fontSize = size.value.sp, fontWeight = FontWeight.Bold)

    val boldSize10 = ofSize(Dp(10f))
    val boldSize12 = ofSize(Dp(12f))
    val boldSize14 = ofSize(Dp(14f))
    val boldSize16 = ofSize(Dp(16f))
    val boldSize18 = ofSize(Dp(18f))
    val boldSize20 = ofSize(Dp(20f))
    val boldSize24 = ofSize(Dp(24f))
    val boldSize28 = ofSize(Dp(28f))
    val boldSize32 = ofSize(Dp(32f))
    val boldSize48 = ofSize(Dp(48f))

    /**
     * copy runs on each read, giving a new TextStyle equal to, but not the same instance as, the
     * previous one.
     */
    val Bold10x15 get() = boldSize10.copy(lineHeight = 15.sp)
    val Bold12x15 get() = boldSize12.copy(lineHeight = 15.sp)
    val Size16 get() = boldSize16
    val normalTextStyle get() = boldSize16
    val titleMedium get() = boldSize20
    @get:JvmName("boldSize20Alias") val BoldSize20 get() = boldSize20
    val BOLD_SIZE20 get() = boldSize20
    val largeTextStyle get() = boldSize24
    val size28 get() = boldSize28

    fun boldTextStyle() = boldSize16
    fun regularTextStyle() = boldSize16

    /**
     * Each function is renamed on the JVM because getBoldSizeN is already the generated getter of
     * property boldSizeN; Kotlin callers still write getBoldSizeN().
     */
    @JvmName("boldSize10Value") fun getBoldSize10() = boldSize10
    @JvmName("boldSize12Value") fun getBoldSize12() = boldSize12
    @JvmName("boldSize14Value") fun getBoldSize14() = boldSize14
    @JvmName("boldSize16Value") fun getBoldSize16() = boldSize16
    @JvmName("boldSize20Value") fun getBoldSize20() = boldSize20
    @JvmName("boldSize24Value") fun getBoldSize24() = boldSize24
    @JvmName("boldSize32Value") fun getBoldSize32() = boldSize32
    @JvmName("boldSize48Value") fun getBoldSize48() = boldSize48
}
