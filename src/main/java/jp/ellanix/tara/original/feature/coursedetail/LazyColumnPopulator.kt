/*
 * Click handler that launches a scroll to a fixed item index in the given scope and then calls
 * onDone.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LazyColumnPopulator(
        private val scope: CoroutineScope,
        private val onDone: () -> Unit,
        private val item: LazyListState,
        private val index: Int,
    ) : () -> Unit {
        override fun invoke() {
            // launch returns at once, so onDone runs before the scroll has finished.
            scope.launch { item.scrollToItem(index) }
            onDone.invoke()
        }
    }
