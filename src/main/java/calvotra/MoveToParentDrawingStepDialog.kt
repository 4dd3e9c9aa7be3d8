/*
 * Builds the dialog that offers a move to the parent drawing step. It passes four parts to
 * DialogTemplates.scrollDialog: a dialog property capped at 800 dp wide, a close-button header, a
 * centred large title over the character drawing, and one positive button. The dialog property and
 * the close button both call onDismiss. Only the positive button calls onMoveClicked, wrapped with
 * a BUTTON analytics event.
 */
package calvotra

import analytics.AnalyticsEvent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize

@Composable
fun MoveToParentDrawingStepDialog(
    onDismiss: () -> Unit,
    onMoveClicked: () -> Unit,
) {
    val property = ElementaryDialogProperty(
        maxWidth = 800.dp,
        onDismiss = onDismiss,
    )

    // The close handler gets null for its analytics event, unlike the positive button.
    val closeButton = DialogCloseButton.CloseButton(
        onClose = rememberClickHandler(null, onClick = onDismiss),
    )

    // run only groups the three body pieces, and its value is the DefaultStyle built at its end.
    val titleStyle = run {
        val title = DialogTitle(
            text = stringResource(DialogStrings.moveToParentDrawingTitle),
            size = ElementaryDialogBodyTitleSize.Large,
        )
        val body = MoveToParentDrawingComposables.lambda1
        val alignment = ElementaryDialogBodyAlignment.Center

        DialogTitleStyle.DefaultStyle(
            title = title,
            content = body,
            alignment = alignment,
        )
    }

    // The footer has only a positive button and no cancel button. Leaving the dialog otherwise
    // goes through the header close button or the dialog property's onDismiss.
    val buttons = DialogButtons.Buttons(
        positiveButton = ElementaryDialogButtonProperty(
            text = stringResource(DialogStrings.moveToParentDrawingOk),
            onClick = rememberClickHandler(
                AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "child-show-parent-dialog-ok"),
                onClick = onMoveClicked,
            ),
        ),
        buttonWidth = WidthSpec.Hug,
    )

    DialogTemplates.scrollDialog(
        dialogProperty = property,
        headerProperty = closeButton,
        bodyProperty = titleStyle,
        footerProperty = buttons,
    )
}
