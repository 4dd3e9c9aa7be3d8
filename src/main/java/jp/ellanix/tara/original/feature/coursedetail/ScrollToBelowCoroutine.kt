/*
 * Suspends until the list jumps, without animation, to the given item index.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollToBelowCoroutine(
        private val item: LazyListState,
        private val index: Int,
    ) {
        suspend operator fun invoke() {
            item.scrollToItem(index)
        }
    }
