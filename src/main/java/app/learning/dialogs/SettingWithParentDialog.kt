/*
 * Shows a dialog with a close button, a small title, an illustration body and a single positive
 * button. Closing the dialog and dismissing it both call onDismissSettingWithParentDialog, and the
 * positive button calls onClickPositiveButton. The body content is the shared
 * SettingWithParentDialogLambdas.illustrationLambda, and the body is centered.
 */
package app.learning.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.designsystem.DialogStrings
import app.dialog.DialogButtons
import app.dialog.DialogHeader
import app.dialog.DialogTemplates
import app.dialog.DialogTitle
import app.dialog.DialogTitleStyle
import app.dialog.ElementaryDialogButtonProperty
import app.dialog.ElementaryDialogProperty
import app.elementary.ui.rememberClickHandler
import app.elementary.widgets.WidthSpec
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize

/**
 * The body is an expression, so the function returns whatever scrollDialog returns. The footer has
 * no negative buttons, and its width is WidthSpec.Hug instead of a fixed width.
 */
@Composable
fun SettingWithParentDialog(
                                onDismissSettingWithParentDialog: () -> Unit,
                                onClickPositiveButton: () -> Unit) = DialogTemplates.scrollDialog(
    dialogProperty = ElementaryDialogProperty(
        onDismiss = onDismissSettingWithParentDialog
    ),
    headerProperty = DialogHeader.CloseButton(
        onClose = rememberClickHandler(null, onClick = onDismissSettingWithParentDialog)
    ),
    bodyProperty = DialogTitleStyle.DefaultStyle(
        title = DialogTitle(
            text = stringResource(DialogStrings.setting_with_parent_dialog_title),
            size = ElementaryDialogBodyTitleSize.Small
        ),
        content = SettingWithParentDialogLambdas.illustrationLambda,
        alignment = ElementaryDialogBodyAlignment.Center
    ),
    footerProperty = DialogButtons.Buttons(
        positiveButton = ElementaryDialogButtonProperty(
            text = stringResource(DialogStrings.setting_with_parent_dialog_positive_button),
            onClick = onClickPositiveButton
        ),
        buttonWidth = WidthSpec.Hug
    )
)
