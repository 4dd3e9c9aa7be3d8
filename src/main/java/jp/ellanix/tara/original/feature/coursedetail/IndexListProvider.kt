/*
 * Returns the indices of the currently visible list items, first to last; it is read inside
 * derivedStateOf.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.foundation.lazy.LazyListState

internal class IndexListProvider(private val item: LazyListState) : () -> List<Int> {
        override fun invoke(): List<Int> = item.layoutInfo.visibleItemsInfo.map { it.index }
    }
