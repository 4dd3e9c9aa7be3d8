/*
 * Shows a headline and, under it, one two-line data row for the grade, stacked top-down and
 * start-aligned in a full-width column. The caller supplies the grade text ready to show, and the
 * headline and the row title come from string resources.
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
fun MyPageProfileBasicInfo(
    modifier: Modifier = Modifier,
    gradeLabel: String,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyPageCommonComposables.Headline(
            headline = stringResource(ResourceIds.myPageProfileBasicInfoHeadline),
        )

        // gradeLabel is shown exactly as given, with no formatting or empty check here.
        MyPageCommonComposables.DataTable.TwoLine(
            title = stringResource(ResourceIds.myPageProfileGradeTitle),
            value = gradeLabel
        )
    }
}
