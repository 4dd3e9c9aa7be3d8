/*
 * Shows a one-button dialog about the locked-complete state of family drawing, using the same
 * DialogTemplates.scrollDialog layout as the start dialog: a large centered title, body content
 * and a footer. Every exit calls the same onDismiss: the dialog property, the header close icon
 * and the OK button. The caller therefore learns only that the dialog closed, never which control
 * was used. CalvoTraLockedDialogCompleteContent supplies the message and the illustration.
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
 * Only the OK click is wrapped by rememberClickHandler with an analytics event, whose act is
 * "family-drawing-locked-complete-dialog-ok". The header close icon is given onDismiss directly.
 */
@Composable
public fun CalvoTraLockedCompleteDialog(
    onDismiss: () -> Unit,
) {
    // No negativeButtons are given, so the footer holds only the OK button, sized with
    // WidthSpec.Hug rather than a fixed width.
    DialogTemplates.scrollDialog(
        dialogProperty = ElementaryDialogProperty(onDismiss = onDismiss),
        headerProperty = DialogHeader.CloseButton(onClose = onDismiss),
        bodyProperty = DialogTitleStyle.DefaultStyle(
            title = DialogTitle(
                text = stringResource(R.string.family_drawing_locked_complete_dialog_title),
                size = ElementaryDialogBodyTitleSize.Large
            ),
            content = { CalvoTraLockedDialogCompleteContent() },
            alignment = ElementaryDialogBodyAlignment.Center
        ),
        footerProperty = DialogButtons.Buttons(
            positiveButton = ElementaryDialogButtonProperty(
                text = stringResource(R.string.family_drawing_locked_complete_dialog_ok),
                onClick = rememberClickHandler(
                    analyticsEvent = AnalyticsEvent(
                        component = FirebaseAnalyticsComponent.BUTTON,
                        act = "family-drawing-locked-complete-dialog-ok"
                    ),
                    onClick = onDismiss
                )
            ),
            buttonWidth = WidthSpec.Hug
        )
    )
}

/**
 * Takes no parameters and draws only on the family_drawing_locked_complete_dialog message string
 * and the ic_family_drawing_locked_complete drawable.
 */
@Composable
fun CalvoTraLockedDialogCompleteContent() {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The copied style sets the color, center alignment and a line height of 1.7 times the
        // font size. This matches the other family drawing dialog bodies, so a change here would
        // make this one look different.
        Text(
            text = stringResource(R.string.family_drawing_locked_complete_dialog_message),
            style = ElementaryRegularTextStyle.size24.copy(
                color = ElementaryColorPalette.swatch11,
                textAlign = TextAlign.Center,
                lineHeight = 1.7.em
            )
        )
        // A null contentDescription leaves the illustration out of accessibility announcements.
        // The space32 top padding separates it from the message above it.
        Image(
            painter = painterResource(R.drawable.ic_family_drawing_locked_complete),
            contentDescription = null,
            modifier = Modifier.padding(top = SpacingTokens.space32)
        )
    }
}
