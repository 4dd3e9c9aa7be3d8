package mypage.profile.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.graphql.elementary.MyPageProfileQuery.RegisteredSchoolbookSeries
import app.graphql.elementary.fragment.SubjectFragment
import app.resources.R
import mypage.common.MyPageCommonComposables
import mypage.common.MyPageCommonComposables.DataTable

@Composable
fun MyPageProfileSchoolbookInfo(
    modifier: Modifier = Modifier,
    registeredSchoolbookSeries: List<RegisteredSchoolbookSeries>,
    onSubjectClicked: (subject: SubjectFragment) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MyPageCommonComposables.Headline(
            headline = stringResource(R.string.headline_schoolbook),
        )
        // Each record draws at most one row per non-null branch, in list order; a record with none
        // of the three set draws nothing.
        registeredSchoolbookSeries.forEach { record ->
            record.onSchoolbookSeries?.let { registered ->
                DataTable.TwoLine(
                    firstRowText = registered.schoolbookSeriesFragment.subject.subjectFragment.name,
                    secondRowText = "${registered.schoolbookSeriesFragment.publisher.name} ${registered.schoolbookSeriesFragment.name}",
                    onSubjectClicked = { onSubjectClicked(registered.schoolbookSeriesFragment.subject.subjectFragment) },
                )
            }
            // Not-applicable and not-registered records still name the subject and stay clickable,
            // so the user can pick a series for it.
            record.onNotApplicableSchoolbookSeries?.let { notApplicable ->
                DataTable.TwoLine(
                    firstRowText = notApplicable.subject.subjectFragment.name,
                    secondRowText = stringResource(R.string.registered_schoolbook_series_not_applicable),
                    onSubjectClicked = { onSubjectClicked(notApplicable.subject.subjectFragment) },
                )
            }
            record.onNotRegisteredSchoolbookSeries?.let { notRegistered ->
                DataTable.TwoLine(
                    firstRowText = notRegistered.subject.subjectFragment.name,
                    secondRowText = stringResource(R.string.registered_schoolbook_series_not_registered),
                    onSubjectClicked = { onSubjectClicked(notRegistered.subject.subjectFragment) },
                )
            }
        }
    }
}
