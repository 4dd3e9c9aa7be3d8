/*
 * Draws a count label above a 120dp progress bar for current out of max, stacked in a horizontally
 * centred column.
 */
package app.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.elementary.widgets.ProgressBar
import app.elementary.widgets.ProgressCounting
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

@Composable
fun ProgressIndicator(
    current: Int,
    topicCode: String,
    max: Int,
    item: String,
    modifier: Modifier = Modifier,
    animate: Boolean,
) {
    // Throws IllegalArgumentException for zero or negative max, which also keeps the division
    // below from dividing by zero.
    require(max > 0)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.instance.space8),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Start alignment overrides the column's centring for the label only.
        ProgressCounting(
            value = current,
            total = max,
            item = item,
            modifier = Modifier.align(Alignment.Start),
        )
        // Multiplying by 1f forces float division: current 3 and max 10 give 0.3, not 0; the key
        // changes whenever topicCode or current does.
        ProgressBar(
            progress = current * 1f / max,
            isAnimated = animate,
            animationKey = topicCode + current,
            width = 120.dp,
        )
    }
}
