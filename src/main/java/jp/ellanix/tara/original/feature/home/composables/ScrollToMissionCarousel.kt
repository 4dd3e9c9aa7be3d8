package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/**
 * ミッションカルーセルまでスクロールする
 */
internal suspend fun scrollToMissionCarousel(
  listState: LazyListState,
  spotlight: Pair<List<LazyListItemInfo>, Boolean>,
  onNotFound: () -> Unit,
) {
  val visibleItems = spotlight.first
  val isScrolling = spotlight.second
  // Nothing happens unless the flag is set.
  if (!isScrolling) return
  val currentListItem = visibleItems.find { it.key == "MissionCarousel" }
  if (currentListItem != null) {
    // last() cannot throw here, because find succeeded so the list is not empty.
    val lastItem = visibleItems.last()
    // The list scrolls by the carousel's offset only when it is the last visible item. Otherwise
    // onNotFound runs.
    if (lastItem.key == "MissionCarousel") {
      listState.animateScrollBy(lastItem.offset.toFloat())
    } else {
      onNotFound()
    }
  } else {
    // When the carousel is not visible, this jumps to the list position of the last visible
    // item. An empty list does nothing.
    if (visibleItems.lastIndex >= 0) {
      listState.scrollToItem(visibleItems.last().index)
    }
  }
}
