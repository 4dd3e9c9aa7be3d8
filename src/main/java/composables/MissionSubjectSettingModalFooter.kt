/*
 * Draws the modal's bottom action bar: a full-width divider above a row with a secondary cancel
 * button and a primary confirm button. Each button takes weight 1f, so the two split the row's
 * width equally after the 16-step padding and the 8-step gap between them. Clicks go straight to
 * the callbacks, and only the confirm button reads enabled.
 */
package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import app.ui.button.MainButton
import jp.ellanix.tara.original.common.designSystem.token.Divider
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors

@Composable
fun MissionSubjectSettingModalFooter(
    enabled: Boolean,
    onCancelClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider.Horizontal.Line(
            modifier = Modifier.fillMaxWidth(),
            color = TextColors.divider,
        )
        // The padding applies on all four sides, and spacedBy puts a fixed gap only between the
        // two buttons, not at the row's edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.SIZE_16.size),
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
            verticalAlignment = Alignment.Top,
        ) {
            // Cancel has no enabled argument here, so closing the modal stays available whatever
            // the selection.
            MainButton.Secondary.medium(
                modifier = Modifier.weight(1f),
                text = stringResource(ResourceIds.cancel),
                onClick = onCancelClicked,
            )
            // The caller decides when confirming is allowed. A disabled button ignores clicks, so
            // onConfirmClicked is not called then.
            MainButton.Primary.medium(
                modifier = Modifier.weight(1f),
                enabled = enabled,
                text = stringResource(ResourceIds.confirm),
                onClick = onConfirmClicked,
            )
        }
    }
}
