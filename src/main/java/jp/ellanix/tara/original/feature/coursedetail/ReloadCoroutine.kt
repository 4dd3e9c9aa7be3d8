/*
 * Scrolls a lazy list to a fixed item, for launching as a coroutine block.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the list to the item at [index].
 */
internal class ReloadCoroutine(private val listState: LazyListState, private val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An offset of 0 places the item's top at the start of the visible area.
        listState.scrollToItem(index = index, scrollOffset = 0)
    }
}
