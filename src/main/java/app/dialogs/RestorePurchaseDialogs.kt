/*
 * Builds the Compose dialogs for restoring purchases: a confirmation prompt, a completion notice
 * and an error dialog. None of them holds state. Taps go back to the caller through callbacks, and
 * the caller closes a dialog by no longer composing it. The error dialog takes its title, message
 * and cause from the IabError and uses the cause to choose its buttons. The other two dialogs pass
 * fixed string resources to CommonComposables.AlertDialog.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.elbetia.CommonComposables
import app.resources.ResourceIds
import billing.IABError as IabError
import jp.ellanix.client.errors.ServerError
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

object RestorePurchaseDialogs {
    /**
     * Each button calls onDismiss last, after onRetry or onOpenOtherApplication where the button
     * has one. The caller's dismiss handler therefore runs once per tap, always after the action
     * callback.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RestoreErrorDialog(
        iabError: IabError,
        onRetry: () -> Unit,
        onOpenOtherApplication: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // 外側タップなどでは閉じない
        BasicAlertDialog(
            onDismissRequest = {}
        ) {
            Surface(
                modifier = Modifier,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
                color = InfoColors.background,
                shape = RoundedCornerShape(4.dp)
            ) {
                Column(
                    modifier = Modifier.padding(Spacing.SIZE_24.size),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.size)
                ) {
                    // The title and message are resource IDs carried on the error. stringResource
                    // resolves them for the current configuration.
                    Text(
                        modifier = Modifier,
                        text = stringResource(iabError.errorTitleRes),
                        style = TypographyTokens.title.copy(
                            color = ChipColors.titleColor
                        )
                    )
                    Text(
                        modifier = Modifier,
                        text = stringResource(iabError.errorMessageRes),
                        style = ContentColorTokens.body.copy(
                            color = ChipColors.messageColor
                        )
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The cause is copied into a local val so the is-checks below can
                        // smart-cast it. The retry check must see it as ServerError before it can
                        // read isRetryable.
                        val cause = iabError.cause
                        // 下記のifブロックで、NetworkConnectionErrorのときはほかのアプリを開くボタンを表示しないようにしてある。
                        if (cause !is ServerError.NetworkConnectionError) {
                            // Only NetworkConnectionError is excluded, so a null cause or any
                            // other cause type still shows this button.
                            Button(
                                onClick = {
                                    onOpenOtherApplication()
                                    onDismiss()
                                },
                                content = { firstContent() }
                            )
                        }
                        // With weight 1f the spacer takes all leftover width. The optional first
                        // button sits at the start, and the retry and give-up buttons are pushed
                        // to the end, even when the first button is missing.
                        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                        // Example: a ServerError with isRetryable false shows no retry button, so
                        // the row keeps only the open and give-up buttons. A cause that is not a
                        // ServerError never gets a retry button.
                        if (cause is ServerError && cause.isRetryable) {
                            Button(
                                onClick = {
                                    onRetry()
                                    onDismiss()
                                },
                                content = { secondContent() }
                            )
                        }
                        // あきらめるボタンはcauseによらず表示する。
                        Button(onClick = { onDismiss() }, content = { thirdContent() })
                    }
                }
            }
        }
    }

    @Composable
    fun RestorePurchaseCompletedDialog(
        onPositiveButtonClicked: () -> Unit
    ) {
        // Dismiss requests are ignored here, so the positive button is the only event reported to
        // the caller.
        CommonComposables.AlertDialog(
            onDismiss = {},
            onPositiveButtonClick = onPositiveButtonClicked,
            titleRes = ResourceIds.restorePurchaseCompletedTitle,
            messageRes = ResourceIds.restorePurchaseCompletedText,
            positiveButtonTextRes = ResourceIds.restorePurchaseCompletedButton
        )
    }

    @Composable
    fun RestorePurchaseConfirmDialog(
        onRestoreClicked: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // No messageRes is passed, so the call depends on that parameter's default. Dismiss
        // requests are forwarded to the caller's onDismiss.
        CommonComposables.AlertDialog(
            onDismiss = onDismiss,
            onPositiveButtonClick = onRestoreClicked,
            titleRes = ResourceIds.restorePurchaseConfirmTitle,
            positiveButtonTextRes = ResourceIds.restorePurchaseConfirmPositiveButton,
            negativeButtonTextRes = ResourceIds.restorePurchaseConfirmNegativeButton
        )
    }
}
