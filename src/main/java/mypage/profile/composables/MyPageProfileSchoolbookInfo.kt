/*
 * Renders the profile's textbook section: a headline with no action, then clickable two-line rows
 * built from registeredSchoolbookSeries. Each record is checked against three variants: registered
 * series, not applicable and not registered. A matching variant draws a row titled with its
 * subject name, and clicking the row passes that subject to onSubjectClicked. Only the registered
 * variant shows real data, the publisher and series names joined by one space, so publisher "X"
 * and series "Y" show as "X Y".
 */
package mypage.profile.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.graphql.elementary.MyPageProfileQuery.RegisteredSchoolbookSeries
import app.elementary.report.SubjectFragment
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
        // Rows appear in list order, and an empty list leaves only the headline. The three checks
        // are separate lets, so a record with no variant set draws nothing, and a record with
        // several set would draw one row for each.
        registeredSchoolbookSeries.forEach { record ->
            record.onSchoolbookSeries?.let { registered ->
                DataTable.TwoLine(
                    title = registered.schoolbookSeriesFragment.subject.subjectFragment.name,
                    value = "${registered.schoolbookSeriesFragment.publisher.name} ${registered.schoolbookSeriesFragment.name}",
                    onClick = { onSubjectClicked(registered.schoolbookSeriesFragment.subject.subjectFragment) },
                )
            }
            // This variant and the not-registered one below show a fixed status label instead of a
            // series name, but their rows still pass the same subject to onSubjectClicked.
            record.onNotApplicableSchoolbookSeries?.let { notApplicable ->
                DataTable.TwoLine(
                    title = notApplicable.subject.subjectFragment.name,
                    value = stringResource(R.string.registered_schoolbook_series_not_applicable),
                    onClick = { onSubjectClicked(notApplicable.subject.subjectFragment) },
                )
            }
            record.onNotRegisteredSchoolbookSeries?.let { notRegistered ->
                DataTable.TwoLine(
                    title = notRegistered.subject.subjectFragment.name,
                    value = stringResource(R.string.registered_schoolbook_series_not_registered),
                    onClick = { onSubjectClicked(notRegistered.subject.subjectFragment) },
                )
            }
        }
    }
}
