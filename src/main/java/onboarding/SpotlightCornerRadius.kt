/*
 * Holds four per-corner radii in dp; the secondary constructor sets all four to one value.
 */
package onboarding

import androidx.compose.ui.unit.Dp

data class SpotlightCornerRadius(
    val topLeft: Dp,
    val topRight: Dp,
    val bottomRight: Dp,
    val bottomLeft: Dp,
) {
    constructor(radius: Dp) : this(
        topLeft = radius,
        topRight = radius,
        bottomRight = radius,
        bottomLeft = radius,
    )
}
