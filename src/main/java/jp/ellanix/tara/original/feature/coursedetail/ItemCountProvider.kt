/*
 * Reads the total item count from the list's latest layout info, for derivedStateOf.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.foundation.lazy.LazyListState

internal class ItemCountProvider(private val item: LazyListState) : () -> Int {
        override fun invoke(): Int = item.layoutInfo.totalItemsCount
    }
