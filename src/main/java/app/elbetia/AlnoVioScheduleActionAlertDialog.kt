package app.elbetia

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.ui.AlnoVioScheduleAction

/**
 * Confirmation dialog whose title and buttons are fixed and whose message is the string resource
 * held by the given action.
 */
@Composable
fun AlnoVioScheduleActionAlertDialog(
    alnoVioScheduleAction: AlnoVioScheduleAction,
    onPositiveButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialogs.AlertDialog(
        title = stringResource(ResourceIds.alnoVioScheduleActionDialogTitle),
        message = stringResource(alnoVioScheduleAction.value),
        positiveButtonTitle = stringResource(ResourceIds.alnoVioScheduleActionDialogPositiveButton),
        negativeButtonTitle = stringResource(ResourceIds.alnoVioScheduleActionDialogNegativeButton),
        onPositiveButtonClick = onPositiveButtonClick,
        onDismiss = onDismiss,
    )
}
