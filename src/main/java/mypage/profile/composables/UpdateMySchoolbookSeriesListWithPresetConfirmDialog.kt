/*
 * Shows a yes/no dialog asking whether to update the registered textbook series. The set button
 * forwards to onSetClick, cancel forwards to onNotSetClick and dismissal to onDismiss, and the
 * dialog keeps no state of its own.
 */
package mypage.profile.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.elbetia.CommonComposables
import app.resources.R

@Composable
fun UpdateMySchoolbookSeriesListWithPresetConfirmDialog(
    onSetClick: () -> Unit,
    onNotSetClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Cancel text is wired to the negative button, which calls onNotSetClick before onDismiss.
    CommonComposables.AlertDialog(
        title = stringResource(R.string.update_my_registered_schoolbook_series_with_label_question),
        positiveButtonText = stringResource(R.string.action_set),
        negativeButtonText = stringResource(R.string.action_cancel),
        onDismiss = onDismiss,
        onPositiveButtonClick = onSetClick,
        onNegativeButtonClick = onNotSetClick,
    )
}
