/*
 * Holds the background and text color pair for a chip, with value-based equality, so two instances
 * holding the same colors compare equal and hash alike.
 */
package chips

import androidx.compose.ui.graphics.Color

class ChipsColors(
    val backgroundColor: Color,
    val textColor: Color,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChipsColors) return false

        if (backgroundColor != other.backgroundColor) return false
        if (textColor != other.textColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        // Multiplying by 31 before adding the second hash means that swapping the two colors
        // usually gives a different hash.
        result = 31 * result + textColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChipsColors(" +
                "backgroundColor=$backgroundColor, " +
                "textColor=$textColor" +
                ")"
    }
}
