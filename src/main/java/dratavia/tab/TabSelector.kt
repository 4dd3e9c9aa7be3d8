package dratavia.tab

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.R
import jp.ellanix.tara.original.navigation.DrataViaTabStatus
import ui.designComponent.tab.TextTab

/**
 * The study report's daily / weekly tabs, written from its caller (no definition stands in the
 * source): the kit's text tab over the two tab states, reporting the tapped one.
 */
@Composable
fun TabSelector(
    tabStatus: DrataViaTabStatus,
    onTabSelected: (DrataViaTabStatus) -> Unit,
) {
    // Tabs appear in the enum's declaration order. The when names every entry, so a new tab state
    // needs a label before this compiles.
    TextTab(
        items = DrataViaTabStatus.entries.toTypedArray(),
        selectedItem = tabStatus,
        tabLabel = {
            when (it) {
                DrataViaTabStatus.DAILY -> stringResource(R.string.drata_via_tab_daily)
                DrataViaTabStatus.WEEKLY -> stringResource(R.string.drata_via_tab_weekly)
            }
        },
        onTabSelected = onTabSelected,
    )
}
