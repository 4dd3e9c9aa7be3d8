/*
 * Provides the two alert dialogs of the account-registration payment step. Each is a public
 * composable that passes its arguments unchanged to a private content function built on
 * CommonComposables.AlertDialog. One reports a finished purchase. The other asks for confirmation
 * before the purchase is skipped, with a message chosen by screen kind.
 */
package jp.ellanix.tara.student.feature.registerAccount.payment

import androidx.compose.runtime.Composable
import app.elbetia.CommonComposables
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import app.resources.ResourceIds

object AccountRegisterDialogs {

    @Composable
    fun PurchaseCompletedDialog(onDismiss: () -> Unit) {
        PurchaseCompletedDialogContent(onDismiss = onDismiss)
    }

    @Composable
    private fun PurchaseCompletedDialogContent(onDismiss: () -> Unit) {
        // The OK button's click handler is empty, so the caller's callback is reached only through
        // onDismiss.
        CommonComposables.AlertDialog(
            titleRes = ResourceIds.purchaseCompletedTitle,
            messageRes = ResourceIds.purchaseCompletedMessage,
            positiveButtonTextRes = ResourceIds.ok,
            onPositiveButtonClick = {},
            onDismiss = onDismiss
        )
    }

    @Composable
    fun SkipPurchaseConfirmDialog(
        screenKindEnum: ScreenKindEnum,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ) {
        SkipPurchaseConfirmDialogContent(
            screenKindEnum = screenKindEnum,
            onDismiss = onDismiss,
            onConfirm = onConfirm
        )
    }

    @Composable
    private fun SkipPurchaseConfirmDialogContent(
        screenKindEnum: ScreenKindEnum,
        onDismiss: () -> Unit,
        onConfirm: () -> Unit,
    ) {
        // The when lists every ScreenKindEnum value with no else branch, so a new enum value stops
        // this compiling until it is given a message.
        val textRes = when (screenKindEnum) {
            ScreenKindEnum.elementary -> ResourceIds.skipPurchaseMessageElementary
            ScreenKindEnum.junior_high -> ResourceIds.skipPurchaseMessageJuniorHigh
            // UNKNOWN__ has no message, so opening this dialog with it throws during composition.
            ScreenKindEnum.UNKNOWN__ -> throw IllegalArgumentException("ScreenKindEnum is UNKNOWN__")
        }

        // Only the positive button is wired to onConfirm; onDismiss is passed separately for
        // dismissal.
        CommonComposables.AlertDialog(
            titleRes = ResourceIds.skipPurchaseTitle,
            messageRes = textRes,
            positiveButtonTextRes = ResourceIds.skipPurchase,
            negativeButtonTextRes = ResourceIds.cancel,
            onPositiveButtonClick = onConfirm,
            onDismiss = onDismiss
        )
    }
}
