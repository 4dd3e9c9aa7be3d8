/*
 * Renders a fixed two-cell bottom menu, OTHER_GRADE then SUPPORT_WEB, as one lazy-list item, using
 * the given callbacks for the cell actions.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Spacing

internal class HomeOtherBottomTableContent(
    private val isCompact: Boolean,
    private val callbacks: HomeBottomTableCell.Callbacks,
) {
    @Composable
    fun renderOtherBottomTable(item: LazyItemScope) {
        // Unlike HomeBottomTableContent, the cells here never depend on view state. Top padding is
        // SIZE_32 when compact and SIZE_24 otherwise, and the menu fills the available width.
        HomeBottomTableMenu(
            items = listOf(
                HomeBottomTableCell.OTHER_GRADE,
                HomeBottomTableCell.SUPPORT_WEB,
            ),
            homeBottomTableCellActions = callbacks,
            modifier = Modifier
                .padding(top = (if (isCompact) Spacing.SIZE_32 else Spacing.SIZE_24).size)
                .fillMaxWidth(),
        )
    }
}
