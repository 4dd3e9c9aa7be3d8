/*
 * Composable helpers that keep list-derived state across recompositions. One is a top-of-list flag
 * that updates only when the first visible index changes. The other is a DraneFenState that is
 * rebuilt for each new list state.
 */
package draneFen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

@Composable
fun rememberIsListAtTop(
    lazyListState: LazyListState,
): State<Boolean> = remember {
    derivedStateOf { lazyListState.firstVisibleItemIndex == 0 }
}

@Composable
fun rememberDraneFenState(
    lazyListState: LazyListState,
): DraneFenState = remember(lazyListState) {
    DraneFenState(lazyListState)
}
