/*
 * Shows the consecutive day record in a status bar item and passes null for onClick.
 */
package feature.home.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import res.DialogStrings

@Composable
internal fun ConsecutiveRecordStatusBarItem(
    consecutiveDays: Int,
    modifier: Modifier = Modifier,
) {
    StatusBarItem(
        title = stringResource(DialogStrings.consecutive_record_title),
        value = stringResource(DialogStrings.consecutive_record_value, consecutiveDays.coerceAtMost(9999)),
        icon = ConsecutiveRecordLambdas.lambda1,
        onClick = null,
        modifier = modifier
    )
}
