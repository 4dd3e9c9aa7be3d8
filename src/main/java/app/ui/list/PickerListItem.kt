/*
 * Draws one tappable row of a picker list: an optional subtitle above a title, both inside 16-unit
 * padding, followed by a full-width divider line. The whole row, including the divider, is the
 * click target and shows a ripple on press.
 */
package app.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.OctoberLeaves
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors

@Composable
fun PickerListItem(
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    title: String,
    onClick: () -> Unit,
) {
    // In this modifier chain, clickable comes before background, so the ripple is drawn on top of
    // the background colour.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                indication = ripple(),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick,
            )
            .background(InfoColors.background())
    ) {
        // Padding sits on this inner column, not the outer one, so the divider below still spans
        // the full row width.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(all = Spacing.SIZE_16.size)
        ) {
            // A null subtitle is left out entirely, but an empty string still emits an empty Text.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = OctoberLeaves.subtitle().copy(
                        color = ChipColors.secondary()
                    )
                )
            }
            Text(
                text = title,
                style = OctoberLeaves.title().copy(
                    color = ChipColors.primary()
                )
            )
        }
        // As the outer column's last child, the divider sits under the padded text and inside the
        // clickable area.
        Dividers.Line.Divider(
            Modifier.fillMaxWidth(),
            TextColors.divider()
        )
    }
}
