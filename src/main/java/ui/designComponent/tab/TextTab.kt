/*
 * Renders a Material 3 TabRow with one text tab per item. Selection is passed in as selectedItem
 * and reported through onTabSelected, so the caller holds the state. A tab click does not change
 * the highlight until the caller passes the new item back. The row position is found by equality
 * lookup, and both the indicator and each tab's selected flag use that index.
 */
package ui.designComponent.tab

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * テキストタブ。
 * - 選択時: accent色テキスト + 4dp accent色インジケータ
 * - 非選択時: unselectedContent色テキスト
 * - テキストサイズなどは TypographyToken
 */
@Composable
fun <T> TextTab(
    items: Array<T>,
    selectedItem: T,
    tabLabel: @Composable (T) -> String,
    onTabSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    // selectedItem must equal one of items under equals. When several items are equal, indexOf
    // returns the first, so only that tab is marked as selected.
    val selectedIndex = items.indexOf(selectedItem)

    // The indicator lambda receives tabPositions in the same order as items, so selectedIndex
    // places the bar under the matching tab.
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        containerColor = InfoColors.container(),
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                height = 4.dp,
                color = AccentColors.accent(),
            )
        },
    ) {
        // The index from forEachIndexed is compared with selectedIndex, so items must keep the
        // same order between recompositions.
        items.forEachIndexed { index, item ->
            Tab(
                selected = selectedIndex == index,
                onClick = { onTabSelected(item) },
                text = {
                    Text(
                        text = tabLabel(item),
                        style = TypographyTokens.label(),
                    )
                },
                selectedContentColor = AccentColors.accent(),
                unselectedContentColor = ChipColors.unselectedContent(),
            )
        }
    }
}
