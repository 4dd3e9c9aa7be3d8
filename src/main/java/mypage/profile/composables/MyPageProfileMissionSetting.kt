/*
 * Renders the mission settings section of the profile tab: a headline followed by a two-line row.
 * The row's title is a fixed label, and its value is the caller's subject summary, cut off after
 * two lines. This composable holds no state of its own. A tap on the row is passed straight to
 * onMissionSubjectSettingClicked, so the caller decides what opens and supplies the updated
 * summary.
 */
package mypage.profile.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import mypage.common.MyPageCommonComposables

@Composable
fun MyPageProfileMissionSetting(
    modifier: Modifier = Modifier,
    selectedSubjectSummaryString: String,
    onMissionSubjectSettingClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MyPageCommonComposables.Headline(
            headline = stringResource(ResourceIds.missionSettingHeadline),
        )

        MyPageCommonComposables.DataTable.TwoLine(
            title = stringResource(ResourceIds.missionSubjectSettingLabel),
            value = selectedSubjectSummaryString,
            maxLines = 2,
            onClick = onMissionSubjectSettingClicked,
        )
    }
}
