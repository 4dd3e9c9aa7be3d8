/*
 * Holds three colors as an immutable value with structural equality, so instances with equal
 * colors compare equal and hash alike. The internal constructor keeps creation within the same
 * module.
 */
package app.elementary.ui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colors used to draw a placeholder.
 */
@Immutable
class PlaceholderColors internal constructor(
    val foreground: Color,
    val background: Color,
    val loading: Color,
) {
    /**
     * The reference check short-circuits. After that, all three colors must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceholderColors) return false

        if (foreground != other.foreground) return false
        if (background != other.background) return false
        if (loading != other.loading) return false

        return true
    }

    /**
     * Combines the same three fields as equals with the usual multiplier of 31, so equal instances
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = foreground.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + loading.hashCode()
        return result
    }

    override fun toString(): String =
        "PlaceholderColors(foreground=$foreground, background=$background, loading=$loading)"
}
