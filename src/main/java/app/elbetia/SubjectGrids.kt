/*
 * Lays out subject cards in a three-column grid, optionally under a row of text tabs for subject
 * types. SubjectsVerticalGridWithTab stacks a TextTab above SubjectsVerticalGrid, which passes its
 * list to the private VerticalGrid to be split into padded rows of equal-width cells. The caller
 * supplies both the selected tab and the shown list, and no state is kept here.
 */
package app.elbetia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.fragment.SubjectCardFragment
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.ui.design_component.component.card.SubjectCard
import pdfdownload.label
import ui.designComponent.tab.TextTab

@Composable
fun SubjectsVerticalGrid(
    subjectList: List<SubjectCardFragment>,
    onSubjectClicked: (SubjectCardFragment) -> Unit,
    modifier: Modifier = Modifier,
    normalBadgeSubjectCodeSet: Set<String> = setOf(),
) {
    VerticalGrid(
        items = subjectList,
        columns = 3,
        horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
        verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
        modifier = modifier.padding(bottom = Spacing.SIZE_8.size),
    ) { subject ->
        SubjectCard(
            modifier = Modifier.fillMaxWidth(),
            fragment = subject,
            checked = normalBadgeSubjectCodeSet.contains(subject.code.rawValue),
            onSubjectClicked = onSubjectClicked,
        )
    }
}

@Composable
fun SubjectsVerticalGridWithTab(
    modifier: Modifier = Modifier,
    subjectList: List<SubjectCardFragment>,
    selectedSubjectType: SubjectType,
    onTabSelected: (SubjectType) -> Unit,
    onSubjectClicked: (SubjectCardFragment) -> Unit,
) {
    Column(modifier = modifier) {
        // Tabs cover every value from SubjectType.allArray(); a tap only reports through
        // onTabSelected, so the highlighted tab and subjectList change only when the caller passes
        // new ones.
        TextTab(
            items = SubjectType.allArray(),
            selectedItem = selectedSubjectType,
            tabLabel = { subjectType -> subjectType.label() },
            onTabSelected = onTabSelected,
        )

        // normalBadgeSubjectCodeSet is not passed, so cards under the tabs are never shown as
        // checked.
        SubjectsVerticalGrid(
            onSubjectClicked = onSubjectClicked,
            subjectList = subjectList,
            modifier = Modifier.padding(
                top = Spacing.SIZE_16.size,
                start = Spacing.SIZE_16.size,
                end = Spacing.SIZE_16.size,
            ),
        )
    }
}

@Composable
private fun <T> VerticalGrid(
    items: List<T>,
    columns: Int,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    modifier: Modifier,
    content: @Composable (T) -> Unit,
) {
    // Pad the last row with empty cells so every row has the same number of columns
    val remain = (columns - (items.size % columns)) % columns
    // For 7 items in 3 columns, 7 % 3 = 1 and 3 - 1 = 2, so two nulls give 9 cells; for 6 items
    // the outer % 3 turns 3 into 0, and an empty list yields no rows.
    val filledItems = items + List<T?>(remain) { null }
    val rows = filledItems.chunked(columns)

    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.Start,
    ) {
        rows.map { row ->
            Row(
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                row.forEach { item ->
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        // Padding cells render as empty boxes.
                        item?.let { content(item) }
                    }
                }
            }
        }
    }
}
