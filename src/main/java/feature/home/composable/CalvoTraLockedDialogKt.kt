/*
 * Shows a one-button dialog telling the user that family drawing is locked, in the same
 * scrollDialog layout as the other family drawing dialogs. The only callback is onDismiss, and it
 * is wired to the dialog property, the header close icon and the OK button, so each way out
 * behaves identically. CalvoTraLockedDialogContent renders the centered message and illustration
 * shown under the large title.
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
 * The OK button reports an analytics event with act "family-drawing-locked-dialog-ok" through
 * rememberClickHandler and then reaches the same onDismiss as the close icon.
 */
@Composable
public fun CalvoTraLockedDialog(
    onDismiss: () -> Unit,
) {
    // The footer has a positive button but no negativeButtons, and WidthSpec.Hug is used for its
    // width in place of a fixed size.
    DialogTemplates.scrollDialog(
        dialogProperty = ElementaryDialogProperty(onDismiss = onDismiss),
        headerProperty = DialogHeader.CloseButton(onClose = onDismiss),
        bodyProperty = DialogTitleStyle.DefaultStyle(
            title = DialogTitle(
                text = stringResource(R.string.family_drawing_locked_dialog_title),
                size = ElementaryDialogBodyTitleSize.Large
            ),
            content = { CalvoTraLockedDialogContent() },
            alignment = ElementaryDialogBodyAlignment.Center
        ),
        footerProperty = DialogButtons.Buttons(
            positiveButton = ElementaryDialogButtonProperty(
                text = stringResource(R.string.family_drawing_locked_dialog_ok),
                onClick = rememberClickHandler(
                    analyticsEvent = AnalyticsEvent(
                        component = FirebaseAnalyticsComponent.BUTTON,
                        act = "family-drawing-locked-dialog-ok"
                    ),
                    onClick = onDismiss
                )
            ),
            buttonWidth = WidthSpec.Hug
        )
    )
}

/**
 * Needs no arguments. It reads the family_drawing_locked_dialog message string and the
 * ic_family_drawing_locked drawable.
 */
@Composable
fun CalvoTraLockedDialogContent() {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text is centered with a 1.7em line height, meaning 1.7 times the font size, on a
        // copy of the shared size24 style, which keeps the look consistent with the sibling
        // dialogs.
        Text(
            text = stringResource(R.string.family_drawing_locked_dialog_message),
            style = ElementaryRegularTextStyle.size24.copy(
                color = ElementaryColorPalette.swatch11,
                textAlign = TextAlign.Center,
                lineHeight = 1.7.em
            )
        )
        // With contentDescription set to null, accessibility services skip the image. Its space32
        // top padding keeps it clear of the message text.
        Image(
            painter = painterResource(R.drawable.ic_family_drawing_locked),
            contentDescription = null,
            modifier = Modifier.padding(top = SpacingTokens.space32)
        )
    }
}
