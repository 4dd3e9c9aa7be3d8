package jp.ellanix.tara.elementary.common.designSystem.tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * Regular-weight text styles of the elementary design system, written from their callers: the size
 * in the name is the font size; the other names callers use point at one size each.
 */
object ElementaryRegularTextStyle {
    val instance get() = this

    /**
     * The Dp number becomes the sp font size as is, at normal weight: Dp(14f) gives 14.sp.
     */
    fun ofSize(size: Dp): TextStyle =
        TextStyle(fontSize = size.value.sp, fontWeight = FontWeight.Normal)

    val regularSize12 = ofSize(Dp(12f))
    val regularSize14 = ofSize(Dp(14f))
    val regularSize16 = ofSize(Dp(16f))
    val regularSize20 = ofSize(Dp(20f))
    val regularSize24 = ofSize(Dp(24f))

    val bodySmall get() = regularSize14
    val smallTextStyle get() = regularSize14
    /**
     * Without the renames, these getters would clash with regularSize16's and regularSize24's on
     * the JVM.
     */
    @get:JvmName("regularSize16Alias") val RegularSize16 get() = regularSize16
    @get:JvmName("regularSize24Alias") val RegularSize24 get() = regularSize24
    val size24 get() = regularSize24

    /**
     * Callable either as a function or as a property; both return regularSize16.
     */
    fun normalTextStyle() = regularSize16
    @get:JvmName("normalTextStyleValue") val normalTextStyle get() = regularSize16

    /**
     * The renames keep these functions from clashing with the properties' own getRegularSizeN
     * getters on the JVM.
     */
    @JvmName("regularSize14Value") fun getRegularSize14() = regularSize14
    @JvmName("regularSize16Value") fun getRegularSize16() = regularSize16
    @JvmName("regularSize20Value") fun getRegularSize20() = regularSize20
    @JvmName("regularSize24Value") fun getRegularSize24() = regularSize24
}
