/*
 * Draws one footer navigation entry as a clickable card with a transparent background and white
 * content, stacking an icon above a label whose block is always two lines tall inside a column of
 * fixed height from homeDimensions.
 */
package homefooter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.feature.home.homeDimensions

@Composable
fun HomeFooterNavigationItem(
    icon: @Composable () -> Unit,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        onClick = onClick,
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent,
            contentColor = Color.White,
        ),
    ) {
        // IntrinsicSize.Min keeps the item as narrow as its children allow, so a long label wraps
        // onto its two lines instead of widening the item.
        Column(
            modifier = Modifier.width(IntrinsicSize.Min).height(homeDimensions().footerNavigationItemHeight),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives the icon the height left after the two-line label is measured.
            Box(modifier = Modifier.weight(1f)) { icon() }
            ProvideTextStyle(
                ElementaryBoldTextStyle.boldSize16.copy(
                    textAlign = TextAlign.Center,
                    lineHeight = 1.5.em,
                ),
            ) {
                Box {
                    Text(text = "\n")  // Always have 2 lines space.
                    // Capped and padded to exactly two lines; longer labels end in an ellipsis, so
                    // the icon area never shrinks.
                    Text(
                        text = text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        minLines = 2,
                    )
                }
            }
        }
    }
}
