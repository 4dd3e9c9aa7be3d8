/*
 * Maps a window width size class to the horizontal padding used for a page range, wrapped in a
 * type whose private constructor means it can only come from that mapping.
 */
package galsaFen.composable

import androidx.compose.ui.unit.Dp
import androidx.window.core.layout.WindowWidthSizeClass
import jp.ellanix.tara.original.common.designSystem.token.Spacing

data class PageRangeHorizontalPadding private constructor(val value: Dp) {
  companion object {
    fun ofWidthSizeClass(
      widthSizeClass: WindowWidthSizeClass,
    ) = PageRangeHorizontalPadding(
      value = when (widthSizeClass) {
        // Only COMPACT gets the smaller 16 padding, while MEDIUM and EXPANDED share 24. Any other
        // size class falls to the else branch and throws IllegalStateException.
        WindowWidthSizeClass.COMPACT -> Spacing.SIZE_16.size
        WindowWidthSizeClass.MEDIUM -> Spacing.SIZE_24.size
        WindowWidthSizeClass.EXPANDED -> Spacing.SIZE_24.size
        else -> throw IllegalStateException()
      }
    )
  }
}
