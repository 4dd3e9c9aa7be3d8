/*
 * Draws the mission heading row on the home screen: a yellow-toned label, a tappable info icon,
 * flexible space and a secondary button for subject settings. The composable keeps no state of its
 * own. Tapping the icon calls onOpenMissionDescription and tapping the button calls
 * onOpenMissionSubjectSetting, so the caller decides what opens. The modifier passed in applies
 * only to the outer row.
 */
package feature.home.mission

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.ui.button.SubButton
import app.ui.brand.painterResource as juniorHighIconPainter
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import resources.R

@Composable
fun HomeLabelMission(
    modifier: Modifier = Modifier,
    onOpenMissionDescription: () -> Unit,
    onOpenMissionSubjectSetting: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.home_label_mission),
            style = TypographyTokens.level1RegularLarge.copy(color = ChipColors.yellowNeutral),
        )
        // Because clickable comes before padding, the whole 24 size area reacts to taps, while the
        // 4 padding insets only the drawn icon inside it.
        Image(
            juniorHighIconPainter(JuniorHighIcon.info),
            contentDescription = null,
            modifier =
                Modifier
                    .size(Iconography.Sizing.SIZE_24.size)
                    .clickable(onClick = onOpenMissionDescription)
                    .padding(Spacing.SIZE_4.value),
            alignment = Alignment.Center,
        )
        // The weight of 1f takes whatever width the label, icon and button leave, which pushes the
        // button to the row's end.
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

        // Lets the button keep its own height instead of the minimum touch target size
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            SubButton.Secondary.Large(
                label = stringResource(R.string.home_mission_subject_setting),
                onClick = onOpenMissionSubjectSetting,
            )
        }
    }
}
