/*
 * Shows a dialog that offers to start family drawing by filling the header, body and footer slots
 * of DialogTemplates.scrollDialog. CalvoTraDialog supplies a large centered title, a two-button
 * footer and the callbacks, and CalvoTraDialogContent supplies the body under the title: a
 * centered message above an illustration. Neither composable holds state, so what happens after a
 * button or close action, including hiding the dialog, is left to the lambdas the caller passes
 * in.
 */
package feature.home.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import analytics.AnalyticsEvent
import app.dialog.DialogButtons
import app.dialog.DialogHeader
import app.dialog.DialogTemplates
import app.dialog.DialogTitle
import app.dialog.DialogTitleStyle
import app.dialog.ElementaryDialogButtonProperty
import app.dialog.ElementaryDialogProperty
import app.elementary.ui.rememberClickHandler
import app.elementary.widgets.WidthSpec
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

/**
 * Dialog offering to start family drawing. Both the close icon and the close button route to
 * onDismiss, so the caller sees one dismissal path however the user leaves; only the start button
 * calls onClickNavigateToCalvoTra.
 */
@Composable
public fun CalvoTraDialog(
    onClickNavigateToCalvoTra: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Both analytics events share this one component value, so the two buttons differ only by
    // their act strings, "family-drawing-dialog-start" and "family-drawing-dialog-close".
    val component = FirebaseAnalyticsComponent.BUTTON
    // onDismiss is passed in three places: the dialog property, the header close icon and the
    // close button. Changing how dismissal behaves therefore means changing the single lambda the
    // caller provides, not any of these sites.
    DialogTemplates.scrollDialog(
        dialogProperty = ElementaryDialogProperty(onDismiss = onDismiss),
        headerProperty = DialogHeader.CloseButton(onClose = onDismiss),
        bodyProperty = DialogTitleStyle.DefaultStyle(
            title = DialogTitle(
                text = stringResource(R.string.family_drawing_dialog_title),
                size = ElementaryDialogBodyTitleSize.Large
            ),
            content = { CalvoTraDialogContent() },
            alignment = ElementaryDialogBodyAlignment.Center
        ),
        footerProperty = DialogButtons.Buttons(
            positiveButton = ElementaryDialogButtonProperty(
                text = stringResource(R.string.family_drawing_dialog_start),
                onClick = rememberClickHandler(
                    analyticsEvent = AnalyticsEvent(component, "family-drawing-dialog-start"),
                    onClick = onClickNavigateToCalvoTra
                )
            ),
            negativeButtons = listOf(
                ElementaryDialogButtonProperty(
                    text = stringResource(R.string.family_drawing_dialog_close),
                    onClick = rememberClickHandler(
                        analyticsEvent = AnalyticsEvent(component, "family-drawing-dialog-close"),
                        onClick = onDismiss
                    )
                )
            ),
            buttonWidth = WidthSpec.Fixed(180.dp)
        )
    )
}

/**
 * Has no visibility modifier, so it is public like CalvoTraDialog. It takes no parameters and
 * takes its text and image only from resources.
 */
@Composable
fun CalvoTraDialogContent() {
    // Each child is centered horizontally, so the image stays centered under the message even when
    // it is narrower than the text.
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.family_drawing_dialog_message),
            style = ElementaryRegularTextStyle.size24.copy(
                color = ElementaryColorPalette.swatch11,
                textAlign = TextAlign.Center,
                lineHeight = 1.7.em
            )
        )
        // A null contentDescription keeps the illustration out of accessibility announcements, so
        // the message alone carries the meaning. The SpacingTokens.space32 top padding separates
        // the image from the text.
        Image(
            painter = painterResource(R.drawable.ic_family_drawing),
            contentDescription = null,
            modifier = Modifier.padding(top = SpacingTokens.space32)
        )
    }
}
