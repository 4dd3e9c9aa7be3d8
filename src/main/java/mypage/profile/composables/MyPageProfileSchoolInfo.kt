/*
 * Renders the profile's school section. It shows a headline whose edit action calls
 * onSchoolEditClicked, then three two-line rows for prefecture, city and school name, each read
 * through the nullable MySchool chain.
 */
package mypage.profile.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.graphql.elementary.MyPageProfileQuery.MySchool
import app.resources.R
import mypage.common.MyPageCommonComposables
import mypage.common.MyPageCommonComposables.DataTable

@Composable
fun MyPageProfileSchoolInfo(
    modifier: Modifier = Modifier,
    schoolInfo: MySchool?,
    onSchoolEditClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MyPageCommonComposables.Headline(
            headline = stringResource(R.string.headline_school),
            actionText = stringResource(R.string.action_edit_school),
            onActionTextClicked = onSchoolEditClicked,
        )
        // Any null link in the chain, including a null schoolInfo or onSchool, gives an empty
        // string, so the row is still drawn with a blank value.
        DataTable.TwoLine(
            title = stringResource(R.string.label_school_prefecture),
            value = schoolInfo?.onSchool?.city?.prefecture?.name ?: "",
        )
        DataTable.TwoLine(
            title = stringResource(R.string.label_school_city),
            value = schoolInfo?.onSchool?.city?.name ?: "",
        )
        // A missing school name falls back to the unknown-school label instead of an empty string.
        // With a null schoolInfo the section shows two blank rows and that label.
        DataTable.TwoLine(
            title = stringResource(R.string.label_school_name),
            value = schoolInfo?.onSchool?.name ?: stringResource(R.string.label_school_unknown),
        )
    }
}
