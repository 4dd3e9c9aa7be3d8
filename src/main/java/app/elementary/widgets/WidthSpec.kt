/*
 * Width choice for a widget: Hug, or Fixed defaulting to 240 dp.
 */
package app.elementary.widgets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed interface WidthSpec {
    data object Hug : WidthSpec
    data class Fixed(
        val widthDp: Dp = 240.dp,
    ) : WidthSpec
}
