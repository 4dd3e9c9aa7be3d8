/*
 * Lays out a confirmation card shown before a lesson starts. A scrolling band shows a fixed
 * heading, then the caller's bundle name and topic name, followed by a divider and a footer. The
 * footer holds a primary confirm button and a text-style cancel button, and each forwards straight
 * to its own callback. The caller therefore decides what starting or cancelling does and when the
 * card closes. The content band is weighted without fill, so when the card's height is limited it
 * scrolls while the footer stays visible.
 */
package composables.tuningSolmeRa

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
import app.ui.button.MainButton
import app.ui.button.PrimaryTextButton
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Divider
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SuccessColors
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as TextStyleTokens
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Renders the confirm card for the given names. topicName and bundleName are shown verbatim with
 * no fallback. An empty string still leaves its Text in place with its padding, so the spacing
 * does not change. Neither callback runs during composition, only from the button clicks.
 */
@Composable
fun TuningSolmeRaStartLessonConfirm(
    topicName: String,
    bundleName: String,
    onStartLesson: () -> Unit,
    onCancel: () -> Unit,
) {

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
            // Only top and horizontal padding are set here. The gap above the divider comes from
            // the topic text's 16dp bottom padding, so removing that padding lets the text touch
            // the divider. Padding before verticalScroll keeps the insets fixed while the content
            // scrolls.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(InfoColors.background())
                    .padding(top = Spacing.SIZE_24.size)
                    .padding(horizontal = Spacing.SIZE_24.size)
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .weight(1f, fill = false),
            ) {
                Text(
                    text = stringResource(ResourceIds.startLessonConfirmTitle),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = TypographyTokens.title().copy(
                        color = ChipColors.text(),
                    ),
                )
                // The bundle name is drawn in the caption style above the topic name, 24dp below
                // the heading. Both names use the success text color.
                Text(
                    text = bundleName,
                    modifier = Modifier
                        .padding(top = Spacing.SIZE_24.size)
                        .fillMaxWidth(),
                    style = TypographyTokens.caption().copy(
                        color = SuccessColors.text(),
                    ),
                )
                Text(
                    text = topicName,
                    modifier = Modifier
                        .padding(
                            top = 10.dp,
                            bottom = Spacing.SIZE_16.size
                        )
                        .fillMaxWidth(),
                    style = TextStyleTokens.body().copy(
                        color = SuccessColors.text(),
                    ),
                )
            }
            Divider.Horizontal.line(
                modifier = Modifier.fillMaxWidth(),
                color = TextColors.border()
            )
            // Background comes before padding, so the 16dp inset is painted with the surface
            // color. spacedBy puts a 4dp gap between the two buttons.
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_4.size),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .background(
                        color = SurfaceColors.surface(),
                    )
                    .padding(Spacing.SIZE_16.size),
            ) {
                // The button shows the shared confirm label but triggers onStartLesson.
                MainButton.Primary.large(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(ResourceIds.confirmButtonLabel),
                    onClick = onStartLesson,
                )
                // Cancel is a lighter text button placed below the primary action. It only invokes
                // onCancel and leaves any closing of the card to the caller.
                PrimaryTextButton.CenterTextButtons.medium(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(ResourceIds.cancelButtonLabel),
                    onClick = onCancel,
                )
            }
        }
    }
}
