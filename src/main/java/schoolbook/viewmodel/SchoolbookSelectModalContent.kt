/*
 * Renders the schoolbook picker for one subject. The rows are a notice that highlights the
 * select-later label, a select-later row, one row per schoolbook series, and an other-schoolbook
 * row. The public composable reads a ViewState and stacks, in one column, the list under a sticky
 * header, an error panel and a loading indicator, each drawn when its own field allows. The
 * LazyListScope extension adds the same rows, without the header, into a caller's list, and logs
 * an analytics event before each click callback. Both take the subject from the first series, so
 * an empty or null list adds no rows.
 */
package schoolbook.viewmodel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.material.Text
import analytics.mission.MissionAnalytics
import app.elementary.report.SchoolbookSeriesFragment
import app.elementary.report.SubjectFragment
import app.graphql.operations.SchoolbookSeriesListBySubjectQuery
import app.elbetia.CommonComposables
import app.network.NetworkError
import resources.R
import app.ui.list.PickerListItem
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * Sample content: with isError false it builds three series, indexed 0 to 2, all under the English
 * subject. With isError true the list is null and throwable is a NetworkError, so only the error
 * panel is drawn. isLoading is false in both cases, so no indicator appears.
 */
@Composable
private fun CreateDefaultSchoolBookContent(isError: Boolean = false) {
    val schoolbookList = when (isError) {
        true -> null
        else -> (0..2).map {
            SchoolbookSeriesListBySubjectQuery.SchoolbookSeriesListBySubject(
                schoolbookSeriesFragment = SchoolbookSeriesFragment(
                    code = it.toString(),
                    name = "schoolbook_$it",
                    publisher = SchoolbookSeriesFragment.Publisher(
                        code = it.toString(),
                        name = "publisher_$it"
                    ),
                    subject = SchoolbookSeriesFragment.Subject(
                        subjectFragment = SubjectFragment(
                            code = SubjectCode.ENGLISH,
                            name = "英語",
                            type = SubjectType.MAIN
                        )
                    )
                )
            )
        }
    }

    SchoolbookSelectModalContent(
        viewState = SchoolbookSeriesViewModel.ViewState(
            isLoading = false,
            throwable = if (isError) NetworkError() else null,
            schoolbookSeriesBySubject = schoolbookList
        ),
        subjectName = "英語",
        onSelectLaterClicked = {},
        onSchoolbookClicked = {},
        onOtherSchoolbookClicked = {},
        onRetryClicked = {}
    )
}

/**
 * The opt-in is needed for stickyHeader. The callbacks return the subject or series that the
 * tapped row stands for.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SchoolbookSelectModalContent(
    viewState: SchoolbookSeriesViewModel.ViewState,
    subjectName: String,
    onSelectLaterClicked: (subject: SubjectFragment) -> Unit,
    onSchoolbookClicked: (schoolbook: SchoolbookSeriesFragment) -> Unit,
    onOtherSchoolbookClicked: (subject: SubjectFragment) -> Unit,
    onRetryClicked: () -> Unit
) {
    // Limited to 80% of the available height. The list, the error panel and the indicator stack
    // vertically, so more than one can show at once.
    Column(
        modifier = Modifier
            .fillMaxHeight(0.8f)
            .background(SurfaceColors.surface)
    ) {
        // A null list skips only this block. An empty list hits the return below, which exits the
        // whole composable, so the error panel and the loading indicator are skipped as well.
        viewState.schoolbookSeriesBySubject?.let { schoolbooks ->
            if (schoolbooks.isEmpty()) return
            // Every row reuses the first series' subject, so the select-later and other-schoolbook
            // callbacks report that subject even if later series carry a different one.
            val subject = schoolbooks.first().schoolbookSeriesFragment.subject.subjectFragment

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SurfaceColors.surface)
                    .nestedScroll(rememberNestedScrollInteropConnection()),
            ) {
                // Stays pinned while the rows scroll. subjectName is formatted into the header
                // string resource, separately from the subject taken from the data.
                stickyHeader {
                    Text(
                        text = stringResource(
                            id = R.string.select_material_header,
                            subjectName
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(InfoColors.background)
                            .padding(vertical = Spacing.SIZE_16.size),
                        textAlign = TextAlign.Center,
                        style = TypographyTokens
                            .caption
                            .copy(color = ChipColors.text)
                    )
                    // Line under the header, drawn inside the sticky item so it stays pinned too.
                    Border.Solid.size1(modifier = Modifier.fillMaxWidth(), BorderColors.line)
                }
                item {
                    SchoolbookSelectNotice()
                }
                item {
                    // Separates the notice from the select-later row.
                    Border.Solid.size1(modifier = Modifier.fillMaxWidth(), BorderColors.line)
                    PickerListItem(
                        title = stringResource(
                            id = R.string.select_later_button,
                        ),
                        onClick = {
                            onSelectLaterClicked(subject)
                        }
                    )
                }
                // No key is given, so rows are identified by position. Each row shows the series
                // name with its publisher as subtitle.
                items(
                    items = schoolbooks,
                ) {
                    SchoolbookSelectModalPickerItem(
                        it.schoolbookSeriesFragment,
                        onSchoolbookClicked
                    )
                }
                item {
                    PickerListItem(
                        title = stringResource(
                            id = R.string.other_schoolbook_button,
                        ),
                        onClick = {
                            onOtherSchoolbookClicked(subject)
                        }
                    )
                }
            }
        }

        // Copied to a local so the null check smart-casts it to a non-null value for ErrorContent.
        val throwable = viewState.throwable
        if (throwable != null) {
            CommonComposables.ErrorContent(
                throwable = throwable,
                onRetry = onRetryClicked,
            )
        }

        // Checked independently of the list and the error, so the indicator can appear beneath
        // either.
        if (viewState.isLoading) {
            CommonComposables.LoadingIndicator()
        }
    }
}

/**
 * One picker row: the series name as title and the publisher name as subtitle. A tap hands the
 * same fragment back to the caller.
 */
@Composable
private fun SchoolbookSelectModalPickerItem(
    item: SchoolbookSeriesFragment,
    onClick: (schoolbook: SchoolbookSeriesFragment) -> Unit
) {
    PickerListItem(
        subtitle = item.publisher.name,
        title = item.name,
        onClick = {
            onClick(item)
        }
    )
}

@Composable
private fun SchoolbookSelectNotice() {
    // Both span styles use the notice text colour and differ only in their base typography.
    val infoSpanStyle = ContentColorTokens
        .body
        .copy(color = ChipColors.noticeText).toSpanStyle()
    val strongSpanStyle = TypographyTokens
        .emphasis
        .copy(color = ChipColors.noticeText).toSpanStyle()
    Text(
        text = buildAnnotatedString {
            // The notice reads as notice part 1, then the select-later button label, then part 2.
            // Reusing the button's own string keeps the notice matching the row below it.
            withStyle(infoSpanStyle) {
                append(stringResource(R.string.select_schoolbook_notice_1))
                // Nested inside the outer style, so the emphasis style applies on top of it for
                // the button label only.
                withStyle(strongSpanStyle) {
                    append(stringResource(R.string.select_later_button))
                }
                append(stringResource(R.string.select_schoolbook_notice_2))
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.SIZE_16.size),
        textAlign = TextAlign.Center
    )
}

/**
 * 呼び出し元の LazyListScope に、教科書選択の項目を追加する。
 */
fun LazyListScope.schoolbookSelectModalContent(
    schoolbookSeriesBySubject: List<SchoolbookSeriesListBySubjectQuery.SchoolbookSeriesListBySubject>?,
    onSelectLaterClicked: (subject: SubjectFragment) -> Unit,
    onSchoolbookClicked: (schoolbook: SchoolbookSeriesFragment) -> Unit,
    onOtherSchoolbookClicked: (subject: SubjectFragment) -> Unit
) {
    // Null or empty adds no items at all. Otherwise the subject comes from the first series, as in
    // the standalone version.
    if (schoolbookSeriesBySubject.isNullOrEmpty()) return
    val subject =
        schoolbookSeriesBySubject.first().schoolbookSeriesFragment.subject.subjectFragment
    // No sticky header here: the caller's list supplies its own context.
    item {
        SchoolbookSelectNotice()
    }
    item {
        Border.Solid.size1(modifier = Modifier.fillMaxWidth(), BorderColors.line)
        // Each of the three click handlers logs the same screen name, component and suffix before
        // calling back, so the logged event does not tell which row was tapped.
        PickerListItem(
            title = stringResource(
                id = R.string.select_later_button,
            ),
            onClick = {
                MissionAnalytics.logScreenEvent(
                    SchoolbookSelectModalFragment.screenName,
                    FirebaseAnalyticsComponent.LIST_ITEM,
                    suffix = "school-book"
                )
                onSelectLaterClicked(subject)
            }
        )
    }
    items(
        items = schoolbookSeriesBySubject,
    ) { schoolbook ->
        SchoolbookSelectModalPickerItem(schoolbook.schoolbookSeriesFragment) {
            MissionAnalytics.logScreenEvent(
                SchoolbookSelectModalFragment.screenName,
                FirebaseAnalyticsComponent.LIST_ITEM,
                suffix = "school-book"
            )
            // it is the fragment that SchoolbookSelectModalPickerItem passes back for this row.
            onSchoolbookClicked(it)
        }
    }
    item {
        PickerListItem(
            title = stringResource(
                id = R.string.other_schoolbook_button,
            ),
            onClick = {
                MissionAnalytics.logScreenEvent(
                    SchoolbookSelectModalFragment.screenName,
                    FirebaseAnalyticsComponent.LIST_ITEM,
                    suffix = "school-book"
                )
                onOtherSchoolbookClicked(subject)
            }
        )
    }
}
