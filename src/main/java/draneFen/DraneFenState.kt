/*
 * Scrolls a lazy list toward the start of the curation carousel. It identifies that start as the
 * visible item whose key is carouselTag(0). If that item is visible, the list scrolls by its
 * offset to bring it to the top; otherwise it moves past the current screen.
 */
package draneFen

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import jp.ellanix.tara.original.feature.home.composables.DraneFenCarouselTags

class DraneFenState(
    private val lazyListState: LazyListState,
) {
    // Scrolls by the end position of the last visible item, moving everything currently shown out of view.
    private suspend fun scrollPastLastLesson() {
        lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.let {
            // For example, a last visible item at offset 900 with size 300 scrolls 1200.
            lazyListState.animateScrollBy((it.offset + it.size).toFloat())
        }
    }

    suspend fun scrollToCurationStart() {
        // Only visible items are searched, so a distant carousel is reached over several calls.
        val firstDraneFenItem = lazyListState.layoutInfo.visibleItemsInfo.find {
            it.key == DraneFenCarouselTags.INSTANCE.carouselTag(0)
        }
        firstDraneFenItem?.let {
            lazyListState.animateScrollBy(it.offset.toFloat())
        } ?: run {
            scrollPastLastLesson()
        }
    }
}
