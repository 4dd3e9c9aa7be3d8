package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * Number styles of the junior-high design system (the Kotlin twin of the decompiled
 * NumbersTypography.java, which stays out of the build): each size is its base size in bold,
 * read as a property or, as some callers write it, a call. Only the sizes callers in the build read.
 */
object NumbersTypography {
    /**
     * Each read builds a new bold TextStyle in color10; the function of the same name just returns
     * the property.
     */
    val size20 get() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, color = ColorPalette.color10())
    fun size20() = size20
    val size24 get() = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, color = ColorPalette.color10())
    fun size24() = size24
    val size32 get() = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, color = ColorPalette.color10())
    fun size32() = size32
    val size40 get() = TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Bold, color = ColorPalette.color10())
    fun size40() = size40
    /**
     * large is the same style as size32 (32 sp).
     */
    val large get() = size32
    fun large() = large
    /**
     * 16 sp, smaller than any of the sizeNN names.
     */
    val small get() = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = ColorPalette.color10())
    fun small() = small
    /**
     * Keeps the number and changes the unit: a size of 20.dp gives a 20 sp style, which then
     * follows the user's font scale in a way the dp size would not.
     */
    fun style(size: Dp) = TextStyle(fontSize = size.value.sp, fontWeight = FontWeight.Bold, color = ColorPalette.color10())
    // The study record's tablet layout reads its figures as 数字 (number).
    fun 数字() = size20
}
