package app.mitavo

import analytics.mission.MissionAnalytics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.elbetia.CommonComposables
import card.course.CourseNarrowCard
import app.dialogs.ProfileSavedDialog
import app.graphql.operations.AlnoVioCoursesQuery
import app.mission.AlnoVioCoursesBySubject
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.ui.design_component.component.card.Guide
import jp.ellanix.tara.original.common.ui.design_component.component.card.GuideButtonProperties
import jp.ellanix.tara.original.common.ui.design_component.component.card.GuideButtonType
import app.mitavo.AlnoVioViewModel.AlnoVioUiState
import app.mitavo.AlnoVioViewModel.AlnoVioUiState.UpdateMySchoolbookSeriesError
import resources.R

/**
 * Holds one immutable UI state snapshot plus callbacks; a new instance is expected per state
 * change, as nothing here observes updates.
 */
class AlnoVioScreen(
  private val state: AlnoVioUiState,
  private val onClose: () -> Unit,
  private val onPrimaryAction: () -> Unit,
  private val onSecondaryAction: () -> Unit,
  private val onTertiaryAction: () -> Unit,
  private val onGuideClick: () -> Unit,
  private val onSubjectFilterClick: (SubjectType) -> Unit,
  private val onCurriculumClick: (AlnoVioCoursesBySubject) -> Unit,
  private val onExamCardClick: (AlnoVioCoursesQuery.MyAlnoVioCourse) -> Unit,
  private val onUpdateSchoolbookSeries: (
    SubjectCode,
    SchoolbookSeries?,
    Boolean,
  ) -> Unit,
  private val onRetry: () -> Unit,
) {

  /**
   * The when branches and the per-group loops raise the method's complexity past the static check;
   * splitting it would scatter the item order the list relies on.
   */
  @Suppress("CyclomaticComplexMethod")
  @Composable
  operator fun invoke(
    innerPadding: PaddingValues,
  ) {
    // Item order here is the on-screen order: top card or action buttons, guide topic, subject
    // filter, subject groups, then footer.
    LazyColumn(
      modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues = innerPadding)
    ) {
      // Without an upcoming exam card, the action buttons are shown instead.
      state.myUpcomingAlnoVio?.alnoVioPreparationCardFragment?.let { card ->
        item {
          // Tapping the upcoming exam card triggers onPrimaryAction, the same callback as the
          // start button in the action buttons item.
          AllRecordListItem(
            allRecordCardFragment = card,
            onClick = onPrimaryAction
          ).RenderItem()
        }
      } ?: run {
        item {
          ActionButtonsItem(
            onEmptyClick = onSecondaryAction,
            onCompletedClick = onTertiaryAction,
            onStartClick = onPrimaryAction
          ).RenderItem()
        }
      }

      item {
        GuideTopicItem(
          onGuideClick = onGuideClick
        ).RenderItem()
      }

      item {
        SubjectFilterItem(
          state = state,
          onClick = onSubjectFilterClick
        ).RenderItem()
      }

      // One block per subject group; a divider goes before every group but the first, so an empty
      // list renders no dividers and no groups.
      state.coursesForSelectedSubject.forEachIndexed { index, courses ->
        if (index != 0) {
          item {
            HorizontalDivider()
          }
        }

        item {
          SchoolbookInfoItem(
            courses = courses
          ).RenderItem()
        }

        // Each group shows exactly one of three bodies, chosen by its schoolbook state: a
        // not-applicable guide, a register prompt, or the course list.
        when (courses.selectedState) {
          AlnoVioCoursesBySubject.SchoolbookSelectedState.NotApplicable -> {
            item {
              Guide(
                modifier = Modifier.padding(
                  start = Spacing.SIZE_16.size,
                  top = Spacing.SIZE_8.size,
                  end = Spacing.SIZE_16.size,
                ),
                icon = JuniorHighIcon.curriculum,
                title = stringResource(id = R.string.regular_exam_schoolbook_not_applicable_title),
                subtitle = stringResource(id = R.string.regular_exam_schoolbook_not_applicable_description),
                buttonProperties = GuideButtonProperties(
                  type = GuideButtonType.SubButton,
                  text = stringResource(id = R.string.regular_exam_schoolbook_not_applicable_button),
                  onClick = { onCurriculumClick(courses) }
                )
              )
            }
          }

          is AlnoVioCoursesBySubject.SchoolbookSelectedState.NotRegistered -> {
            item {
              SchoolbookRegisteredItem(
                courses = courses,
                onRegisterClick = onCurriculumClick
              ).RenderItem()
            }
          }

          is AlnoVioCoursesBySubject.SchoolbookSelectedState.Selected -> {
            // A selected schoolbook with no courses shows an info guide, so the group never
            // renders as a header alone.
            if (courses.courses.isEmpty()) {
              item {
                Guide(
                  modifier = Modifier.padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_16.size,
                    end = Spacing.SIZE_16.size,
                  ),
                  icon = Icons.Outlined.Info,
                  title = stringResource(id = R.string.regular_exam_no_course_title),
                  subtitle = stringResource(id = R.string.regular_exam_no_course_description),
                )
              }
            } else {
              courses.courses.forEach { course ->
                item {
                  // Logging happens before onExamCardClick so the tap is recorded even if the
                  // callback navigates away.
                  CourseNarrowCard(
                    fragment = course.courseNarrowCardFragment,
                    onClick = {
                      MissionAnalytics.logEvent(
                        theme = AlnoVioComposables.theme,
                        component = FirebaseAnalyticsComponent.CARD,
                        elementId = "course",
                      )
                      onExamCardClick(course)
                    },
                    modifier = Modifier
                      .padding(
                        start = Spacing.SIZE_16.size,
                        top = Spacing.SIZE_8.size,
                        end = Spacing.SIZE_16.size,
                      )
                  )
                }
              }
            }
          }
        }
      }

      item {
        Footer()
      }
    }

    // Drawn after the list so it covers the top of the screen while the list stays composed
    // underneath. An error is shown even while other state, such as the dialog or loading
    // indicator, is also set.
    state.throwable?.let { throwable ->
      when (throwable) {
        is UpdateMySchoolbookSeriesError -> {
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .background(
                color = SurfaceColors.background
              ),
            contentAlignment = Alignment.TopStart
          ) {
            // Retry repeats the failed schoolbook update with the subject, series and
            // not-applicable flag carried on the error, instead of reloading the screen.
            CommonComposables.ErrorContent(
              throwable = throwable,
              onRetry = {
                MissionAnalytics.logEvent(
                  theme = AlnoVioComposables.theme,
                  component = FirebaseAnalyticsComponent.BUTTON,
                  elementId = "error-retry",
                )
                onUpdateSchoolbookSeries(
                  throwable.subjectCode,
                  throwable.schoolbookSeries,
                  throwable.notApplicable,
                )
              }
            )
          }
        }

        else -> {
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .background(
                color = SurfaceColors.background
              ),
            contentAlignment = Alignment.TopStart
          ) {
            // Any other error retries through onRetry; both branches log the same "error-retry"
            // element before calling back.
            CommonComposables.ErrorContent(throwable = throwable, onRetry = {
              MissionAnalytics.logEvent(
                theme = AlnoVioComposables.theme,
                component = FirebaseAnalyticsComponent.BUTTON,
                elementId = "error-retry",
              )
              onRetry()
            })
          }
        }
      }
    }

    // The saved dialog is independent of loading and error state and closes through onClose.
    if (state.showProfileSavedDialog) {
      ProfileSavedDialog(
        onClose = onClose
      )
    }

    // Checked last so the loading indicator is emitted after the list, error and dialog content
    // and is drawn over them.
    if (state.isLoading) {
      CommonComposables.LoadingIndicator()
    }
  }

}
