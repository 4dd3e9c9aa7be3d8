/*
 * Adapts a plain ScrollState: the position is its pixel value, and the remaining size is maxValue
 * whatever index is passed.
 */
package app.designsystem

import androidx.compose.foundation.ScrollState

internal class FoundationScrollbarAdapter(
    private val scrollState: ScrollState,
) : PagerAdapter {
    override fun scrollPosition(): Float = scrollState.value.toFloat()
    override fun remainingSize(index: Int): Float = scrollState.maxValue.toFloat()
}
