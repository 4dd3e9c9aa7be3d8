/*
 * Builds the dialog that leads on to the screenshots step, passing its four parts inline to
 * DialogTemplates.scrollDialog. The layout matches the parent-drawing dialog with a few
 * differences. It uses ParentsStyle with a small title and a text body, and sets no maxWidth. Its
 * single button carries the parent-take-screenshot event.
 */
package calvotra

import analytics.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.DialogButtons
import app.dialog.DialogHeader as DialogCloseButton
import app.dialog.DialogTemplates
import app.dialog.DialogTitle
import app.dialog.DialogTitleStyle
import app.dialog.ElementaryDialogButtonProperty
import app.dialog.ElementaryDialogProperty
import app.elementary.resources.DialogStrings
import app.elementary.ui.rememberClickHandler
import app.elementary.widgets.WidthSpec
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize

@Composable
fun MoveToScreenshotsStepDialog(
    onNextClicked: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismiss is reached from the dialog property and the untracked close button, and
    // onNextClicked only from the positive button. The parameters put onNextClicked first, unlike
    // MoveToParentDrawingStepDialog, so a trailing lambda binds to onDismiss.
    DialogTemplates.scrollDialog(
        dialogProperty = ElementaryDialogProperty(
            onDismiss = onDismiss,
        ),
        headerProperty = DialogCloseButton.CloseButton(
            onClose = rememberClickHandler(null, onClick = onDismiss),
        ),
        bodyProperty = DialogTitleStyle.ParentsStyle(
            title = DialogTitle(
                text = stringResource(DialogStrings.moveToScreenshotsTitle),
                size = ElementaryDialogBodyTitleSize.Small,
            ),
            content = MoveToScreenshotsComposables.lambda1,
        ),
        footerProperty = DialogButtons.Buttons(
            positiveButton = ElementaryDialogButtonProperty(
                text = stringResource(DialogStrings.moveToScreenshotsOk),
                onClick = rememberClickHandler(
                    AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "parent-take-screenshot-dialog-ok"),
                    onClick = onNextClicked,
                ),
            ),
            buttonWidth = WidthSpec.Hug,
        ),
    )
}
