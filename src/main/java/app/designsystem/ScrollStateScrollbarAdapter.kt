package app.designsystem

import B.A_2
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

internal class ScrollStateScrollbarAdapter(
    private val scrollState: A_2,
) : PagerAdapter {
    /**
     * Sum of the mapped values of all entries; derived so it only recomputes when the entries
     * change.
     */
    private val thumbRatioState = derivedStateOf {
        scrollState.x().k().asSequence()
            .map(ScrollItemIndexMapper::toIndex)
            .sum()
            .toFloat()
    }
    private val thumbRatio by thumbRatioState
    private val itemCount get() = scrollState.x().i()

    override fun scrollPosition(): Float {
        // Whole-item part scaled by thumbRatio, plus the partial offset within the current item.
        return scrollState.s() * thumbRatio +
            scrollState.t()
    }

    override fun remainingSize(index: Int): Float {
        // Clamped at zero so an index past the scaled total never yields a negative size.
        return (thumbRatio * itemCount - index).coerceAtLeast(0f)
    }
}
