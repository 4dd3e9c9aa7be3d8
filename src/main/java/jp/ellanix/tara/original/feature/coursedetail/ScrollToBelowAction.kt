/*
 * Click handler that launches ScrollToBelowCoroutine for a fixed index in the given scope, then
 * calls onDone.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToBelowAction(
        private val scope: CoroutineScope,
        private val onDone: () -> Unit,
        private val item: LazyListState,
        private val index: Int,
    ) : () -> Unit {
        override fun invoke() {
            // onDone is called as soon as the coroutine is launched, without waiting for the
            // scroll to complete.
            scope.launch { ScrollToBelowCoroutine(item, index).invoke() }
            onDone.invoke()
        }
    }
