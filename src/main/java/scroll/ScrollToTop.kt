package scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette

/**
 * Scroll-to-top pieces of the junior-high home list, written from their callers (no definition
 * stands in the source): whether the button shows, the button, and the scroll it starts.
 */

/** True once the list has scrolled past its first item. */
@Composable
fun rememberScrollToTopButtonVisible(listState: LazyListState): State<Boolean> =
    remember(listState) { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

/** Scrolls the given list back to its first item. */
class ScrollToTopState(private val listState: LazyListState) {
    suspend fun scrollToTop() = listState.animateScrollToItem(0)
}

@Composable
fun rememberScrollToTopState(listState: LazyListState): ScrollToTopState =
    remember(listState) { ScrollToTopState(listState) }

/** A round button with an upward arrow. */
@Composable
fun ScrollToTopButton(onClick: () -> Unit) {
    FloatingActionButton(onClick = onClick, containerColor = AccentColors.primary, contentColor = ColorPalette.white()) {
        Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
    }
}
