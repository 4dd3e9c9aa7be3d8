/*
 * Draws the course list screen from a ViewState and reports every user action through callbacks.
 * The screen stacks an app bar, then a lazy list with the grade header, an optional schoolbook
 * guide, the category course cards and a footer. Loading, the grade picker sheet, the
 * profile-saved dialog and errors are added below the list. The only local state is the bottom
 * sheet state and whether the grade picker is open. Errors are split by type: a failed schoolbook
 * series update gets a retryable dialog, and any other error gets error content with the general
 * retry.
 */
package courseList

import analytics.mission.MissionAnalytics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.appbar.AppBar
import app.ui.button.PrimaryTextButton.SideTextButtons
import card.course.CourseCard
import app.elbetia.CommonComposables
import app.elbetia.ModalBottomSheetComposableUtils
import app.elbetia.addGradeItems
import app.apollo.adapters.CourseListFragment as CourseCategoryList
import courseList.SchoolbookViewModel.ViewState
import app.dialogs.ProfileSavedDialog
import feature.learning.subject.GradeListModalItemFragment
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.BodyTypography
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.ui.design_component.component.card.Guide
import jp.ellanix.tara.original.common.ui.design_component.component.card.GuideButtonProperties
import jp.ellanix.tara.original.common.ui.design_component.component.card.GuideButtonType
import app.ui.list.PickerListItem
import resources.StringResources
import app.elementary.report.SubjectFragment

object CourseListComposables {
    /**
     * Stateless apart from the picker flag. The caller owns the ViewState and decides what each
     * callback changes, so a redraw follows only when the caller supplies a new ViewState.
     */
    @Composable
    fun Content(
        viewState: ViewState,
        subject: SubjectFragment,
        onSchoolbookSeriesSelect: (SubjectFragment) -> Unit,
        onCourseClick: (String) -> Unit,
        onOtherGradeClicked: (GradeListModalItemFragment) -> Unit,
        onOtherCourse: () -> Unit,
        onRetryClicked: () -> Unit,
        onRetryUpdateMySchoolbookSeries: (ViewState.UpdateMySchoolbookSeriesError) -> Unit,
        onpDismissUpdateMySchoolbookSeriesErrorDialog: () -> Unit,
        onBackClicked: () -> Unit,
        onOkProfileSavedDialog: () -> Unit,
    ) {
        // The sheet state is created on every composition, even while the picker is closed, so the
        // BottomSheet below always receives the same remembered instance.
        val sheetState = ModalBottomSheetComposableUtils.rememberGeneralModalBottomSheetState()
        // rememberSaveable keeps the picker open across configuration changes. Only the header
        // button sets it to true, and only the sheet's dismiss sets it back to false.
        var gradePickerVisible by rememberSaveable { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(SurfaceColors.color),
        ) {
            AppBar.compactAppBar(subject.name, AppBar.NavigationIcon.Back(onBackClicked))

            // The list needs both the course data and a selected grade. If either is null, no list
            // is drawn, but the overlays below still render. The null checks let the next lines
            // read both values without safe calls.
            if (viewState.courseListData != null && viewState.selectedGrade != null) {
                LazyColumn {
                    item {
                        // The analytics event is logged before the picker opens, with the screen
                        // tag and the "grade-picker" label.
                        Header(viewState.selectedGrade.label, onClick = {
                            MissionAnalytics.logScreenEvent(CourseListFragment.screenTag, FirebaseAnalyticsComponent.BUTTON, "grade-picker")
                            gradePickerVisible = true
                        })
                    }

                    // The guide button passes the subject this screen was opened with, not
                    // anything chosen inside the list.
                    if (viewState.shouldShowSchoolbookRegisterGuide) {
                        item {
                            Guide(
                                modifier = Modifier.padding(
                                    start = Spacing.SIZE_16.size,
                                    top = Spacing.SIZE_8.size,
                                    end = Spacing.SIZE_16.size,
                                ),
                                leadingIcon = JuniorHighIcon.curriculum,
                                title = stringResource(StringResources.schoolbookGuideTitle),
                                subtitle = stringResource(StringResources.schoolbookGuideDescription),
                                button = GuideButtonProperties(
                                    type = GuideButtonType.SubButton,
                                    text = stringResource(StringResources.schoolbookGuideButton),
                                    onClick = { onSchoolbookSeriesSelect(subject) },
                                ),
                            )
                        }
                    }

                    item {
                        Spacer(modifier = Modifier.height(Spacing.SIZE_8.size))
                    }

                    // Items are added in order: header, optional guide, spacer, one item per
                    // category, then a single footer item.
                    courseItems(viewState.courseListData.courseListFragment, onCourseClick)
                    footer(onOtherCourse)
                }
            }

            // The indicator is added to the same Column as the list. It does not replace the list,
            // so existing content stays visible while loading.
            if (viewState.isLoading) {
                CommonComposables.LoadingIndicator()
            }

            if (gradePickerVisible) {
                // If courseListData is null when the sheet opens, the sheet shows no grade items.
                // It still offers only dismissal.
                ModalBottomSheetComposableUtils.BottomSheet(
                    modalBottomSheetState = sheetState,
                    modalTitle = stringResource(StringResources.gradePickerTitle),
                    onDismiss = { gradePickerVisible = false },
                ) { onDone ->
                    viewState.courseListData?.let { courseListData ->
                        addGradeItems(
                            this, courseListData.grades.map { it.gradeListModalItemFragment },
                            "course-list-grade-picker",
                        ) { fragment ->
                            onDone()
                            // onDone runs before the selected grade is reported, so the sheet's
                            // own done handling comes first. The picker flag itself is cleared
                            // only through onDismiss.
                            onOtherGradeClicked(fragment)
                        }
                    }
                }
            }

            // Drawn whenever the flag is set, independent of the list and of any error.
            if (viewState.showProfileSavedDialog) {
                ProfileSavedDialog(onOkProfileSavedDialog)
            }

            // Only one error UI is shown, chosen by the error's runtime type.
            viewState.throwable?.let { error ->
                if (error is ViewState.UpdateMySchoolbookSeriesError) {
                    // The dialog's retry hands the same error object back, so the caller can
                    // repeat that specific update.
                    CommonComposables.GeneralErrorDialog(
                        throwable = error,
                        onDismiss = onpDismissUpdateMySchoolbookSeriesErrorDialog,
                        onRetry = { onRetryUpdateMySchoolbookSeries(error) },
                    )
                } else {
                    // Every other error shows inline content whose retry is the general
                    // onRetryClicked.
                    CommonComposables.ErrorContent(
                        throwable = error,
                        onRetry = onRetryClicked,
                    )
                }
            }
        }
    }

    /**
     * Shows the selected grade's label inside the formatted courseListTitle string, with the
     * change-grade button beside it.
     */
    @Composable
    private fun Header(
        title: String,
        onClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_8.size, end = Spacing.SIZE_16.size),
        ) {
            // weight(1f) makes the title take all the width left over after the button, so the
            // button stays at the row's end.
            Text(
                stringResource(StringResources.courseListTitle, title),
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
                style = TypographyTokens.heading.copy(color = TextColors.primary),
            )
            SideTextButtons.medium(
                text = stringResource(StringResources.changeGrade),
                onClick = onClick,
            )
        }
    }

    // One item per category: its title followed by the category's course cards.
    private fun LazyListScope.courseItems(
        courseList: CourseCategoryList,
        onCourseClick: (String) -> Unit,
    ) {
        // Each category is one lazy item, so all of its cards are composed together. For example,
        // a category with 3 courses yields a title, three spacer-and-card pairs and a 16-size
        // trailing spacer, all in one item.
        items(courseList.coursesWithCategories) { category ->
            Text(
                category.category.name,
                modifier = Modifier.padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_16.size,
                    end = Spacing.SIZE_16.size,
                    bottom = Spacing.SIZE_8.size,
                ),
                style = TypographyTokens.subheading.copy(color = TextColors.secondary),
            )
            // The 8-size spacer comes before each card, so it also separates the category title
            // from the first card.
            category.courses.forEach { course ->
                Spacer(modifier = Modifier.height(Spacing.SIZE_8.size))
                CourseCard(
                    modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size),
                    fragment = course.courseCard,
                    onCourseClicked = onCourseClick,
                )
            }
            // The trailing spacer is added even for a category with no courses, leaving a gap
            // under its title.
            Spacer(modifier = Modifier.height(Spacing.SIZE_16.size))
        }
    }

    /**
     * A single item holds the explanatory text, a full-width divider and the row that calls
     * onOtherCourse.
     */
    private fun LazyListScope.footer(onOtherCourse: () -> Unit) {
        item {
            Text(
                stringResource(StringResources.otherCourseDescription),
                modifier = Modifier
                    .padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_8.size, end = Spacing.SIZE_16.size)
                    .fillMaxWidth(),
                style = BodyTypography.regular.copy(color = TextColors.primary),
            )
            // Only the top padding is applied here, so the divider runs the full width without
            // side insets.
            Border.Solid.size1(
                Modifier.padding(top = Spacing.SIZE_16.size).fillMaxWidth(),
                BorderColors.primary,
            )
            // The 32-size bottom padding leaves space after the last row at the end of the list.
            PickerListItem(
                modifier = Modifier.padding(bottom = Spacing.SIZE_32.size),
                title = stringResource(StringResources.otherCourseButton),
                onClick = onOtherCourse,
            )
        }
    }
}
