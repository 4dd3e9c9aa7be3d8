package jp.ellanix.tara.original.common.designSystem.token

import U.a

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Thicknesses are plain Dp values, so they can also be used outside the Solid composables.
 */
object Border {
    val size1 = 1.dp

    val size2 = 2.dp

    val width get() = size1

    // The elementary study report's cards read the 1 dp line as a call.
    fun size1() = size1

    object Solid {
        // Solid line with the given thickness and color
        @Composable
        fun Size1(modifier: Modifier = Modifier, color: Color) {
            // Forwards the caller's modifier unchanged. Color has no default and must always be
            // passed.
            a(modifier, size1, color)
        }

        @Composable
        fun Size2(modifier: Modifier = Modifier, color: Color) {
            // Same as Size1 except that it uses the 2.dp thickness.
            a(modifier, size2, color)
        }

        // The name most callers use for Size1.
        @Composable
        fun size1(modifier: Modifier = Modifier, color: Color) = Size1(modifier, color)

        @Composable
        fun Line(modifier: Modifier = Modifier, color: Color) = Size1(modifier, color)
    }

    // The thin divider under the name the study report uses.
    object ThinSolid {
        @Composable
        fun apply(modifier: Modifier = Modifier, color: Color) = Solid.Size1(modifier, color)
    }

    // The divider line under the name the registration footer uses.
    object Divider {
        @Composable
        fun Line(modifier: Modifier = Modifier, color: Color) = Solid.Size1(modifier, color)

        @Composable
        fun Horizontal(modifier: Modifier = Modifier, color: Color) = Solid.Size1(modifier, color)
    }
}
