/*
 * Renders a pill-shaped, half-transparent white status chip with an icon slot beside a small title
 * and a larger value. StatusBarItem builds this row layout and hands it to the private
 * StatusBarItemCard. StatusBarItemCard chooses a clickable or a non-clickable Material3 Card
 * depending on whether onClick is null. This lets the same look serve both interactive and static
 * items.
 */
package feature.home.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

/**
 * Passing null for onClick makes the chip non-interactive; the icon lambda is drawn inside a fixed
 * 40dp box.
 */
@Composable
fun StatusBarItem(
    title: String,
    value: String,
    icon: @Composable () -> Unit,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The Row places the icon slot and the text column side by side with 8dp between them,
    // centered vertically.
    StatusBarItemCard(
        onClick = onClick,
        content = {
            Row(
                modifier = Modifier
                    .padding(
                        start = SpacingTokens.space4,
                        top = SpacingTokens.space4,
                        end = SpacingTokens.space16,
                        bottom = SpacingTokens.space4,
                    ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // propagateMinConstraints passes the box's 40dp minimum down to the icon, so the
                // icon is measured at least 40 by 40 dp whatever its own size; TopStart only takes
                // effect if the icon ends up larger than the box.
                Box(
                    modifier = Modifier.size(40.dp),
                    propagateMinConstraints = true,
                    contentAlignment = Alignment.TopStart,
                ) {
                    icon()
                }
                // Title sits above value with 6dp between them, both left-aligned.
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // copy keeps the rest of the bold size-10 style and only swaps the color to
                    // swatch9.
                    Text(
                        text = title,
                        style = ElementaryBoldTextStyle.boldSize10.copy(
                            color = ElementaryColorPalette.swatch9,
                        ),
                    )
                    // The value uses the larger bold size-16 style in swatch120, so it reads as
                    // the main figure.
                    Text(
                        text = value,
                        style = ElementaryBoldTextStyle.boldSize16.copy(
                            color = ElementaryColorPalette.swatch120,
                        ),
                    )
                }
            }
        },
    )
}

@Composable
private fun StatusBarItemCard(
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The Material3 Card overload that takes onClick adds click handling and clickable semantics.
    // Branching on null, rather than passing an empty lambda, keeps static items from being
    // announced as clickable.
    when (onClick) {
        // Both branches repeat the same shape, 50% alpha white container and content, so a visual
        // change has to be made in both.
        null ->
            Card(
                modifier = modifier,
                shape = CircleShape,
                colors =
                    CardDefaults.cardColors(
                        containerColor = Color.White.copy(alpha = 0.5f),
                    ),
                content = content,
            )

        else ->
            Card(
                onClick = onClick,
                modifier = modifier,
                shape = CircleShape,
                colors =
                    CardDefaults.cardColors(
                        containerColor = Color.White.copy(alpha = 0.5f),
                    ),
                content = content,
            )
    }
}
