/*
 * Shows a count as value / total followed by an item label in one row. The value uses the larger
 * bold style and a highlight color when highlighted, while the slash is smaller and grey. Every
 * Text aligns by its first baseline, so the mixed 16 and 12 styles share one text line instead of
 * sitting top-aligned.
 */
package app.elementary.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

@Composable
fun ProgressCounting(
    value: Int,
    total: Int,
    item: String,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false
) {
    // Throws IllegalArgumentException during composition when total is zero or negative. value is
    // not checked against total, so any Int is shown as given.
    require(total > 0)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // alignByBaseline overrides the Row's Alignment.Top for each child that uses it.
        Text(
            text = "$value",
            modifier = Modifier.alignByBaseline(),
            style = ElementaryBoldTextStyle.boldSize16.copy(
                color = if (highlighted) {
                    ElementaryColorPalette.swatch51
                } else {
                    ElementaryColorPalette.swatch40
                }
            )
        )
        Spacer(modifier = Modifier.width(SpacingTokens.space4))
        Text(
            text = "/",
            modifier = Modifier.alignByBaseline(),
            style = ElementaryBoldTextStyle.boldSize12.copy(color = ElementaryColorPalette.swatch7)
        )
        Spacer(modifier = Modifier.width(SpacingTokens.space4))
        Text(
            text = "$total", modifier = Modifier.alignByBaseline(),
            style = ElementaryBoldTextStyle.boldSize16.copy(color = ElementaryColorPalette.swatch9)
        )
        // The gap before the label is a fixed 3 dp rather than a spacing token.
        Spacer(modifier = Modifier.width(3.dp))
        Text(
            text = item,
            modifier = Modifier.alignByBaseline(),
            style = ElementaryBoldTextStyle.boldSize12.copy(color = ElementaryColorPalette.swatch9)
        )
    }
}
