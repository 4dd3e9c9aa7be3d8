package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Horizontal divider lines under the names the kit's callers use (written from its callers; no
 * definition stands in the source): each draws Border.Solid's 1 dp line.
 */
object Dividers {
    /**
     * Each line's default colour is BorderColors.value1 (color31), not BorderColors.divider
     * (value3, color30).
     */
    object Horizontal {
        @Composable
        fun Line(modifier: Modifier = Modifier, color: Color = BorderColors.value1) = Border.Solid.Size1(modifier, color)
    }

    /**
     * Line.Divider draws the same Border.Solid.Size1 line as Horizontal.Line.
     */
    object Line {
        @Composable
        fun Divider(modifier: Modifier = Modifier, color: Color = BorderColors.value1) = Border.Solid.Size1(modifier, color)
    }
}

/** The same lines under the singular name some callers use. */
object Divider {
    /**
     * Line, line and Content are the same call under three names; all take the same modifier and
     * colour defaults.
     */
    object Horizontal {
        @Composable
        fun Line(modifier: Modifier = Modifier, color: Color = BorderColors.value1) = Border.Solid.Size1(modifier, color)

        @Composable
        fun line(modifier: Modifier = Modifier, color: Color = BorderColors.value1) = Border.Solid.Size1(modifier, color)

        @Composable
        fun Content(modifier: Modifier = Modifier, color: Color = BorderColors.value1) = Border.Solid.Size1(modifier, color)
    }
}
