/*
 * Estimates pixel scroll metrics for a lazy list by assuming every item has the average size of
 * those currently visible. The position is the first visible index times that size plus the pixel
 * offset into the first item. The remaining size is the estimated total minus the given index.
 */
package app.designsystem

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

internal class ScrollStateScrollbarAdapter(
    private val scrollState: LazyListState,
) : PagerAdapter {
    /**
     * Average of the mapped values of the visible entries; derived so it only recomputes when the
     * entries change.
     */
    private val thumbRatioState = derivedStateOf {
        val visibleItems = scrollState.layoutInfo.visibleItemsInfo
        // Dividing by at least 1 makes an empty viewport give 0 instead of NaN.
        visibleItems.asSequence()
            .map(ScrollItemIndexMapper::toIndex)
            .sum()
            .toFloat() / visibleItems.size.coerceAtLeast(1)
    }
    private val thumbRatio by thumbRatioState
    private val itemCount get() = scrollState.layoutInfo.totalItemsCount

    override fun scrollPosition(): Float {
        // E.g. an average of 100 px, first index 3 and offset 40 gives 340.
        return scrollState.firstVisibleItemIndex * thumbRatio +
            scrollState.firstVisibleItemScrollOffset
    }

    override fun remainingSize(index: Int): Float {
        // E.g. an average of 100 px over 20 items with index 500 gives 1500; the floor keeps the
        // result at 0 when index exceeds the estimate.
        return (thumbRatio * itemCount - index).coerceAtLeast(0f)
    }
}
