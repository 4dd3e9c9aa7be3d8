/*
 * Holds the scrollbar's minimalHeight, thickness, shape and color, with equality by value over all
 * four fields, so separate instances such as those from defaultScrollbarStyle() compare equal.
 */
package app.designsystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class ScrollbarStyle(
    val minimalHeight: Dp,
    val thickness: Dp,
    val shape: Shape,
    val color: Color,
) {
    /**
     * Checks identity first, then each field in turn; the first mismatch returns false.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ScrollbarStyle -> false
        minimalHeight != other.minimalHeight -> false
        thickness != other.thickness -> false
        shape != other.shape -> false
        color != other.color -> false
        else -> true
    }

    /**
     * Combines the same four fields as equals with the multiplier 31, so equal styles hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = minimalHeight.hashCode()
        result = 31 * result + thickness.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScrollbarStyle(" +
            "minimalHeight=$minimalHeight, " +
            "thickness=$thickness, " +
            "shape=$shape, " +
            "color=$color" +
            ")"
    }
}
