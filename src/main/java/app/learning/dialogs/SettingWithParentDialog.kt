package app.learning.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.designsystem.DialogStrings
import app.dialog.DialogButtons
import app.dialog.DialogHeader2
import app.dialog.DialogTemplates
import app.dialog.DialogTitle
import app.dialog.DialogTitleStyle
import app.dialog.ElementaryDialogButtonProperty
import app.dialog.ElementaryDialogProperty
import app.elementary.ui.ClickHandlers
import app.elementary.widgets.WidthSpec
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize

/**
 * Dismiss requests from the dialog and taps on the header close button both go to
 * onDismissSettingWithParentDialog, so the caller handles both with one path. Only a positive
 * button is given, and WidthSpec.Hug sizes it to its label rather than to a fixed width.
 */
@Composable
fun SettingWithParentDialog(
                                onDismissSettingWithParentDialog: () -> Unit,
                                onClickPositiveButton: () -> Unit) = DialogTemplates.scrollDialog(
    dialogProperty = ElementaryDialogProperty(
        onDismiss = onDismissSettingWithParentDialog
    ),
    header = DialogHeader2.CloseButton(
        onClick = ClickHandlers.rememberClickHandler(null, onClick = onDismissSettingWithParentDialog)
    ),
    titleStyle = DialogTitleStyle.DefaultStyle(
        title = DialogTitle(
            title = stringResource(DialogStrings.setting_with_parent_dialog_title),
            titleSize = ElementaryDialogBodyTitleSize.Small
        ),
        contentLambda = SettingWithParentDialogLambdas.illustrationLambda,
        contentAlignment = ElementaryDialogBodyAlignment.Center
    ),
    buttons = DialogButtons.Buttons(
        positive = ElementaryDialogButtonProperty(
            text = stringResource(DialogStrings.setting_with_parent_dialog_positive_button),
            onClickListener = onClickPositiveButton
        ),
        widthSpec = WidthSpec.Hug
    )
)
