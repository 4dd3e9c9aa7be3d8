/*
 * Lays out a dialog card in three stacked bands: a scrolling content band, a divider, and a footer
 * with one primary button. The content band holds a heading, a decorative picture and explanatory
 * text. That band is weighted without fill, so it takes only the height it needs but gives way
 * when the card's height is limited. The divider and button then stay on screen while the text
 * scrolls. The caller owns the dialog's visibility, and this composable only reports the button
 * press through its callback.
 */
package composables.tuningSolmeRa

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import app.ui.brand.painterResource
import app.ui.button.MainButton
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Divider
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as TextStyleTokens
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Content of the tuning lesson mission guide dialog: a scrollable title, illustration and
 * description above a fixed confirm button. The confirm button is the only action, and it calls
 * dismissTuningSolmeRaGuideDialog.
 */
@Composable
fun TuningSolmeRaGuide(
    dismissTuningSolmeRaGuideDialog: () -> Unit,
) {
    // The card's width comes from fillMaxWidth followed by widthIn(max = 600.dp). Compose applies
    // size modifiers in order, so reordering them changes which constraint wins.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .widthIn(max = 600.dp),
        shape = Radius.SIZE_16.radius,
        color = InfoColors.background()
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f, fill = false) needs a Column parent, and it is what lets this band shrink
            // and scroll instead of pushing the footer out of the card. fill = false keeps short
            // content from stretching the card to full height. Padding sits before verticalScroll,
            // so the 24dp inset stays fixed while the content scrolls inside it.
            Column(
                modifier = Modifier
                    .background(InfoColors.background())
                    .padding(Spacing.SIZE_24.size)
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_24.size),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // fillMaxWidth makes the text span the whole band, so the column's
                // CenterHorizontally alignment does not center it. Its placement within each line
                // follows the text style instead.
                Text(
                    text = stringResource(ResourceIds.tuningSolmeRaGuideTitle),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = TypographyTokens.title().copy(
                        color = ChipColors.text(),
                    ),
                )
                // A null contentDescription marks the picture as decorative, so accessibility
                // services skip it and the title and description carry the meaning.
                Image(
                    painter = painterResource(
                        JuniorHighIcon.tuning_lesson_mission_guide
                    ),
                    contentDescription = null,
                )
                Text(
                    text = stringResource(ResourceIds.tuningSolmeRaGuideDescription),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = TextStyleTokens.body().copy(
                        color = ChipColors.secondary(),
                    ),
                )
            }
            Divider.Horizontal.line(
                modifier = Modifier.fillMaxWidth(),
                color = TextColors.border()
            )
            // The footer uses the surface color rather than the info background, which gives the
            // button its own band below the divider.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.background(
                    color = SurfaceColors.surface(),
                ),
            ) {
                // The padding is applied inside the footer's background, so the 16dp margin around
                // the button is painted with the surface color.
                MainButton.Primary.large(
                    modifier = Modifier
                        .padding(Spacing.SIZE_16.size)
                        .fillMaxWidth(),
                    text = stringResource(ResourceIds.confirmButtonLabel),
                    onClick = dismissTuningSolmeRaGuideDialog,
                )
            }
        }
    }
}
