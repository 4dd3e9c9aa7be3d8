/*
 * Shows a confirmation dialog for a schedule action. The title and both button labels are fixed,
 * and both callbacks go straight to the shared alert dialog.
 */
package app.elbetia

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.ui.AlnoVioScheduleAction

@Composable
fun AlnoVioScheduleActionAlertDialog(
    alnoVioScheduleAction: AlnoVioScheduleAction,
    onPositiveButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    CommonComposables.AlertDialog(
        title = stringResource(ResourceIds.alnoVioScheduleActionDialogTitle),
        message = stringResource(alnoVioScheduleAction.value),
        positiveButtonText = stringResource(ResourceIds.alnoVioScheduleActionDialogPositiveButton),
        negativeButtonText = stringResource(ResourceIds.alnoVioScheduleActionDialogNegativeButton),
        onPositiveButtonClick = onPositiveButtonClick,
        onDismiss = onDismiss,
    )
}
