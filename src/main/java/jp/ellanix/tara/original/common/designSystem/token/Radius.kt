/*
 * Names the corner radius scale as prebuilt RoundedCornerShape values, from square corners at 0 dp
 * up to 36 dp.
 */
package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

enum class Radius(val radius: RoundedCornerShape) {
    SIZE_0(RoundedCornerShape(0.dp)),
    SIZE_2(RoundedCornerShape(2.dp)),
    SIZE_4(RoundedCornerShape(4.dp)),
    SIZE_6(RoundedCornerShape(6.dp)),
    SIZE_12(RoundedCornerShape(12.dp)),
    SIZE_16(RoundedCornerShape(16.dp)),
    SIZE_24(RoundedCornerShape(24.dp)),
    SIZE_36(RoundedCornerShape(36.dp)),
    ;

    // Other names the callers read the shape under.
    val shape get() = radius
    /**
     * Like shape, this returns the same RoundedCornerShape instance held by the constant, so every
     * caller shares one shape object per radius.
     */
    fun toShape() = radius
}
