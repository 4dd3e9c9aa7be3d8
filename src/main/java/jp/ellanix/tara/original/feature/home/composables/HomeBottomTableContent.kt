/*
 * Renders the home bottom menu as one lazy-list item. It picks the cells from the view state and
 * passes the given callbacks to HomeBottomTableMenu as the cell actions. renderBottomTable is
 * composable, so it must be called from composition.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.feature.home.HomeViewModel

internal class HomeBottomTableContent(
    private val isCompact: Boolean,
    private val callbacks: HomeBottomTableCell.Callbacks,
    private val state: HomeViewModel.ViewState,
) {
    @Composable
    fun renderBottomTable(item: LazyItemScope) {
        val cells = buildList {
            // ENTRANCE_EXAM comes first and appears only when hasIabPayment() is true.
            // LEARNING_GUIDE and LINE always follow in that order, so the menu has three cells
            // with it and two without.
            if (state.hasIabPayment()) {
                add(HomeBottomTableCell.ENTRANCE_EXAM)
            }
            add(HomeBottomTableCell.LEARNING_GUIDE)
            add(HomeBottomTableCell.LINE)
        }
        // Top padding is SIZE_32 on compact layouts and SIZE_24 otherwise, and the menu fills the
        // available width.
        HomeBottomTableMenu(
            items = cells,
            homeBottomTableCellActions = callbacks,
            modifier = Modifier
                .padding(top = (if (isCompact) Spacing.SIZE_32 else Spacing.SIZE_24).size)
                .fillMaxWidth(),
        )
    }
}
