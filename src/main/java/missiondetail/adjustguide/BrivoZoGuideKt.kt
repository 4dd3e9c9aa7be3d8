/*
 * Shows a height-capped guide card with a title, a decorative image, a description and a "do not
 * show again" switch in a scrolling area, followed by a fixed divider and close button. The switch
 * position is held locally, and each toggle is reported to onClickDoNotShowAgainSwitch so the
 * caller can store the preference. The close button only invokes dismissBrivoZoGuideDialog, so the
 * caller must already have recorded the preference from the toggle callbacks.
 */
package missiondetail.adjustguide

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.button.MainButton
import inputbox.Switch
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

@Composable
internal fun BrivoZoGuide(
    dismissBrivoZoGuideDialog: () -> Unit,
    onClickDoNotShowAgainSwitch: (isOn: Boolean) -> Unit,
) {
    // rememberSaveable keeps the switch position across recomposition and activity recreation. It
    // starts at false whenever the composable first enters composition, so it does not read any
    // preference the caller has saved.
    var doNotShowAgain: Boolean by rememberSaveable { mutableStateOf(false) }

    // The card wraps short content and stops growing at 600dp, which is what makes the inner
    // scroll area necessary.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 600.dp),
        shape = Radius.SIZE_16.radius,
        colors = CardDefaults.cardColors(
            containerColor = InfoColors.background(),
        ),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f, fill = false) lets this section take only the height left after the
            // divider and button are measured, without stretching when content is short. For
            // example, 900dp of content inside a 600dp card with about 80dp of footer gets roughly
            // 520dp and scrolls the rest. Because padding comes before verticalScroll, the 24dp
            // inset stays fixed around the scrolling viewport.
            Column(
                modifier = Modifier
                    .background(InfoColors.background())
                    .padding(Spacing.SIZE_24.size)
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .weight(weight = 1f, fill = false),
                verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_24.size),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = ResourceIds.guideTitle),
                    modifier = Modifier.fillMaxWidth(),
                    style = TypographyTokens.title().copy(color = ChipColors.primary()),
                )
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = DrawableIds.guideImage),
                    contentDescription = null,
                )
                Text(
                    text = stringResource(id = ResourceIds.guideDescription),
                    modifier = Modifier.fillMaxWidth(),
                    style = ContentColorTokens.secondary().copy(
                        color = ChipColors.secondary(),
                    ),
                )
                Row(
                    modifier = Modifier
                        .padding(vertical = Spacing.SIZE_16.size)
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_32.size),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = ResourceIds.doNotShowAgainLabel),
                        style = TypographyTokens.body().copy(color = ChipColors.primary()),
                    )
                    // Binding checked to doNotShowAgain keeps the switch in step with the saved
                    // state after recreation.
                    Switch(
                        checked = doNotShowAgain,
                        // Toggles the local state and reports the new value.
                        onCheckedChange = { isChecked ->
                            doNotShowAgain = !doNotShowAgain
                            onClickDoNotShowAgainSwitch(doNotShowAgain)
                        },
                    )
                }
            }
            // The divider sits outside the weighted column, so it stays visible no matter how far
            // the content scrolls.
            Border.Solid.size1(
                modifier = Modifier.fillMaxWidth(),
                color = TextColors.primary(),
            )
            // The footer is outside the scroll area, so the close button is always reachable even
            // when the guide text is long.
            Column(
                modifier = Modifier.background(SurfaceColors.background()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The click hands the dismiss callback through unchanged and sends no switch
                // value.
                MainButton.Primary.large(
                    modifier = Modifier.padding(all = Spacing.SIZE_16.size).fillMaxWidth(),
                    text = stringResource(id = ResourceIds.closeButtonLabel),
                    onClick = dismissBrivoZoGuideDialog,
                )
            }
        }
    }
}
