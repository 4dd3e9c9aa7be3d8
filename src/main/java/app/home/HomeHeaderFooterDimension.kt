/*
 * Groups the Dp sizes and paddings used by the home header, the footer items and the bubble.
 */
package app.home

import androidx.compose.ui.unit.Dp

data class HomeHeaderFooterDimension(
    val headerBottomPadding: Dp,
    val footerNavigationItemHeight: Dp,
    val footerNavigationItemWidth: Dp,
    val kikumaruWidth: Dp,
    val kikumaruTopPadding: Dp,
    val bubbleTopPadding: Dp,
)
