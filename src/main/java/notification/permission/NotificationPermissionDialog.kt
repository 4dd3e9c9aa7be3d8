/*
 * Shows a scrolling dialog about notification permission: a small title, a centered message, an
 * illustration, and one positive button that calls onClickDone. The isParentStyle flag chooses
 * between the parent-style body and the default body. Both bodies share the same title object and
 * the same content composable. No dismiss callback and a header without a close button are passed,
 * so the button is the only action the dialog is given.
 */
package notification.permission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.dialog.DialogButtons
import app.dialog.DialogHeader as DialogHeader2
import app.dialog.DialogTemplates
import app.dialog.DialogTitle
import app.dialog.DialogTitleStyle
import app.dialog.ElementaryDialogButtonProperty
import app.dialog.ElementaryDialogProperty
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import res.StringResourceIds
import res.StringResourceIdsExtra
import app.elementary.widgets.WidthSpec

@Composable
fun NotificationPermissionDialog(isParentStyle: Boolean, onClickDone: () -> Unit) {
    // Built once and handed to whichever body style is chosen, so both styles show identical title
    // text and size.
    val title = DialogTitle(
        text = stringResource(StringResourceIds.notificationPermissionDialogTitle),
        size = ElementaryDialogBodyTitleSize.Small,
    )
    DialogTemplates.scrollDialog(
        dialogProperty = ElementaryDialogProperty(onDismiss = null),
        headerProperty = DialogHeader2.NoCloseButton(),
        bodyProperty = if (isParentStyle) {
            // The parent style gets no alignment argument here; only the default style below is
            // explicitly given center alignment.
            DialogTitleStyle.ParentsStyle(
                title = title,
                content = {
                    NotificationPermissionDialogContent()
                },
            )
        } else {
            DialogTitleStyle.DefaultStyle(
                title = title,
                content = {
                    NotificationPermissionDialogContent()
                },
                alignment = ElementaryDialogBodyAlignment.Center,
            )
        },
        footerProperty = DialogButtons.Buttons(
            positiveButton = ElementaryDialogButtonProperty(
                text = stringResource(StringResourceIds.notificationPermissionDialogButton),
                onClick = onClickDone,
            ),
            buttonWidth = WidthSpec.Hug,
        ),
    )
}

/**
 * Emits the message text and then the image with no wrapping layout of its own, so the dialog's
 * content slot decides how they are stacked.
 */
@Composable
private fun NotificationPermissionDialogContent() {
    // Copies the regular size-24 style and overrides color, center alignment and line height; 1.7
    // em means 1.7 times the font size.
    Text(
        text = stringResource(StringResourceIds.notificationPermissionDialogMessage),
        style = ElementaryRegularTextStyle.getRegularSize24().copy(
            color = ElementaryColorPalette.swatch11,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            lineHeight = 1.7.em,
        ),
    )
    // Decorative image with no content description; padding comes before size, so the 230 dp
    // square is the image itself and the space32 gaps sit outside it.
    Image(
        painter = painterResource(id = StringResourceIdsExtra.notificationPermissionDialogImage),
        contentDescription = null,
        modifier = Modifier
            .padding(vertical = SpacingTokens.space32)
            .size(230.dp),
    )
}
