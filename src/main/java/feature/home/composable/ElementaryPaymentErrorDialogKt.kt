/*
 * Shows a payment error dialog through the shared scrollable dialog template, with a button that
 * runs the caller's Google Play callback and a second button that runs onDismiss.
 */
package feature.home.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.DialogButtons
import app.dialog.DialogHeader
import app.dialog.DialogTemplates
import app.dialog.DialogTitleStyle
import app.dialog.ElementaryDialogButtonProperty
import app.dialog.ElementaryDialogProperty
import resources.DialogStrings
import app.elementary.widgets.WidthSpec

@Composable
public fun ElementaryPaymentErrorDialog(
  onClickNavigateToGooglePlay: () -> Unit,
  onDismiss: () -> Unit,
): Unit {
  // The dialog property gets no dismiss handler, so onDismiss is reached only through the negative
  // button; the body comes from ElementaryPaymentErrorDialogComposables.paymentErrorDialog under a
  // null title, and both buttons hug their text width.
  DialogTemplates.scrollDialog(ElementaryDialogProperty(onDismiss = null), DialogHeader.NoCloseButton(), DialogTitleStyle.ParentsStyle(title = null, content = ElementaryPaymentErrorDialogComposables.paymentErrorDialog), DialogButtons.Buttons(positiveButton = ElementaryDialogButtonProperty(text = stringResource(DialogStrings.payment_error_navigate_to_google_play), onClick = onClickNavigateToGooglePlay), negativeButtons = listOf(ElementaryDialogButtonProperty(text = stringResource(DialogStrings.payment_error_dismiss), onClick = onDismiss)), buttonWidth = WidthSpec.Hug))
}
