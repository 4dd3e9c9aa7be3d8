/*
 * Draws a vertical menu of tappable rows, with a full-width border above the first row and below
 * the last. HomeBottomTableMenu walks the item list and passes each cell to the private row
 * composable. With each cell it sends a flag saying whether to draw a divider and a click lambda
 * that gives the shared callbacks object to that cell's action. Each row is a Surface tagged with
 * the cell's name that shows the cell's icon and title, with an optional divider under the title.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.brand.painterResource as iconPainter
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Draws one menu row. A tap anywhere on the Surface calls onClick, and cell.name becomes the test
 * tag, so tests can find each row by name.
 */
@Composable
private fun HomeBottomTableCell(
    cell: HomeBottomTableCell,
    showDivider: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.fillMaxWidth().testTag(cell.name),
        onClick = onClick,
        color = SurfaceColors.background,
    ) {
        // Only start and top padding are set. The title's bottom padding supplies the space below,
        // and with no end padding the divider reaches the row's right edge.
        Row(
            modifier = Modifier
                .padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_16.size,
                ),
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.size),
        ) {
            // With a null contentDescription, the icon is skipped by accessibility services and
            // the title text carries the meaning.
            Image(
                painter = iconPainter(cell.iconRes),
                contentDescription = null,
            )
            Column {
                Text(
                    modifier = Modifier.padding(bottom = Spacing.SIZE_16.size),
                    text = stringResource(cell.titleRes),
                    style = TypographyTokens.textStyle.copy(color = ColorPalette.text),
                )
                // The divider sits in the Column under the title, so it starts at the title's left
                // edge, indented past the icon, rather than spanning the whole row.
                if (showDivider) {
                    Border.Solid.size1(
                        modifier = Modifier.fillMaxWidth(),
                        color = TextColors.border,
                    )
                }
            }
        }
    }
}

@Composable
fun HomeBottomTableMenu(
    items: List<HomeBottomTableCell>,
    homeBottomTableCellActions: HomeBottomTableCell.Callbacks,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // This is the top frame border. With an empty list, this border and the closing one are
        // drawn back to back with nothing between them.
        Border.Solid.size1(
            modifier = Modifier.fillMaxWidth(),
            color = TextColors.border,
        )

        // With three items, lastIndex is 2, so cells 0 and 1 get dividers and cell 2 does not. A
        // single item gets none.
        items.forEachIndexed { i, cell ->
            // The last cell draws no divider of its own; the closing border below takes its place
            val showDivider = i != items.lastIndex
            // Each cell gets its own lambda bound to that cell. A tap passes the shared callbacks
            // object to the cell's action, so the cell decides which callback to run.
            HomeBottomTableCell(cell, showDivider, { cell.action(homeBottomTableCellActions) }, Modifier.fillMaxWidth())
        }

        Border.Solid.size1(
            modifier = Modifier.fillMaxWidth(),
            color = TextColors.border,
        )
    }
}
