/*
 * Shows a scrollable dialog with a close button, a start-aligned small title, a message and one
 * positive button that is only as wide as its label. The close button and any other dismissal both
 * call onDismiss. The positive button calls onClickGuideToAyaDialog. The close handler is wrapped
 * in rememberClickHandler with no analytics event, while the positive button's callback is passed
 * in directly.
 */
package app.elementary.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.dialog.DialogHeader
import app.dialog.DialogTitle
import app.dialog.DialogTemplates
import app.dialog.DialogTitleStyle
import app.dialog.ElementaryDialogButtonProperty
import app.dialog.DialogButtons
import app.dialog.ElementaryDialogProperty
import app.elementary.resources.R
import app.elementary.widgets.WidthSpec
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle

/**
 * The dialog keeps no state of its own. Whether it stays on screen depends on the caller acting in
 * both callbacks.
 */
@Composable
fun GuideToAyaDialog(
    onClickGuideToAyaDialog: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The message's line height is a fixed 41.6.sp that replaces the style's own value, so it does
    // not scale if the base style's font size changes.
    DialogTemplates.scrollDialog(
        dialogProperty = ElementaryDialogProperty(
            onDismiss = onDismiss,
        ),
        headerProperty = DialogHeader.CloseButton(
            onClose = rememberClickHandler(analyticsEvent = null, onClick = onDismiss),
        ),
        bodyProperty = DialogTitleStyle.DefaultStyle(
            alignment = ElementaryDialogBodyAlignment.Start,
            title = DialogTitle(
                text = stringResource(R.string.guide_to_aya_dialog_title),
                size = ElementaryDialogBodyTitleSize.Small,
            ),
            content = {
                Text(
                    text = stringResource(R.string.guide_to_aya_dialog_message),
                    style = ElementaryRegularTextStyle.getRegularSize24().copy(
                        lineHeight = 41.6.sp,
                    ),
                )
            },
        ),
        footerProperty = DialogButtons.Buttons(
            positiveButton = ElementaryDialogButtonProperty(
                text = stringResource(R.string.guide_to_aya_dialog_button),
                onClick = onClickGuideToAyaDialog,
            ),
            buttonWidth = WidthSpec.Hug,
        ),
    )
}
