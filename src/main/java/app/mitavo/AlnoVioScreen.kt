/*
 * Renders the AlnoVio hub screen in Compose. AlnoVioContent wraps a scaffold with a top bar and
 * passes the scaffold padding to an AlnoVioScreen built from the current view state and callbacks.
 * AlnoVioScreen's invoke lays out one lazy list: a header row, a guide topic, a subject filter,
 * one block per subject group, and a footer. After the list it adds an error box, a saved-profile
 * dialog and a loading indicator when the state calls for them. Clicks are passed up through
 * constructor callbacks, course and retry clicks log an analytics event first, and the screen
 * keeps no state of its own.
 */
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
import app.mitavo.AlnoVioViewModel.ViewState as AlnoVioUiState
import app.mitavo.AlnoVioViewModel.ViewState.UpdateMySchoolbookSeriesError
import app.mitavo.AlnoVioComposables.actionButtonsItem
import app.mitavo.AlnoVioComposables.allRecordListItem
import app.mitavo.AlnoVioComposables.guideTopicItem
import app.mitavo.AlnoVioComposables.schoolbookInfoItem
import app.mitavo.AlnoVioComposables.schoolbookRegisteredItem
import app.mitavo.AlnoVioComposables.subjectFilterItem
import androidx.compose.foundation.lazy.LazyItemScope
import app.elbetia.JuniorHighScaffold
import app.elementary.report.SchoolbookSeriesFragment as SchoolbookSeries
import app.elementary.report.SubjectFragment
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import resources.R

/**
 * Holds one snapshot of view state plus the callbacks. AlnoVioContent builds a new instance on
 * every composition and calls it at once, so nothing here outlives a single pass.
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
    Boolean?,
  ) -> Unit,
  private val onRetry: () -> Unit,
) {

  @Suppress("CyclomaticComplexMethod")
  @Composable
  operator fun invoke(
    innerPadding: PaddingValues,
  ) {
    // Rows are added in a fixed order: header, guide topic, subject filter, the subject blocks,
    // then the footer.
    LazyColumn(
      modifier = Modifier
        .fillMaxSize()
        .padding(paddingValues = innerPadding)
    ) {
      // Without an upcoming exam card, the action buttons are shown instead.
      state.myUpcomingAlnoVio?.alnoVioPreparationCardFragment?.let { card ->
        item {
          // The item call returns Unit, which is non-null, so the run branch below only runs when
          // the card chain is null. Tapping the card calls the same onPrimaryAction as the action
          // row's guide button.
          allRecordListItem(
            alnoVioPreparationCard = card,
            onClick = onPrimaryAction
          )
        }
      } ?: run {
        item {
          // The three buttons reuse the screen's primary, secondary and tertiary callbacks. In
          // AlnoVioContent these map to checking the schedule, applying, and applying with a
          // chosen teacher.
          actionButtonsItem(
            onClassNoteClick = onSecondaryAction,
            onCurriculumClick = onTertiaryAction,
            onGuideClick = onPrimaryAction
          )
        }
      }

      item {
        // Shown in every state, with or without an upcoming exam.
        guideTopicItem(
          onClick = onGuideClick
        )
      }

      item {
        // Gets the whole state so it can show the current selection, and reports the tapped
        // SubjectType upward without changing anything itself.
        subjectFilterItem(
          viewState = state,
          onSubjectSelected = onSubjectFilterClick
        )
      }

      // A divider goes before every group except the first, so three groups get two dividers.
      state.getCoursesForSelectedSubject().forEachIndexed { index, courses ->
        if (index != 0) {
          item {
            HorizontalDivider()
          }
        }

        item {
          // Each group opens with its schoolbook info row, whatever its selection state.
          schoolbookInfoItem(
            courses = courses
          )
        }

        // NotApplicable is matched by identity and the other two by type check. Each state adds
        // its own rows under the group's info row.
        when (courses.selectedState) {
          AlnoVioCoursesBySubject.SchoolbookSelectedState.NotApplicable -> {
            item {
              // A guide with a button. Its click hands the whole group to onCurriculumClick, which
              // AlnoVioContent turns into the group's subjectFragment for the schoolbook setting.
              Guide(
                modifier = Modifier.padding(
                  start = Spacing.SIZE_16.size,
                  top = Spacing.SIZE_8.size,
                  end = Spacing.SIZE_16.size,
                ),
                leadingIcon = JuniorHighIcon.curriculum,
                title = stringResource(id = R.string.regular_exam_schoolbook_not_applicable_title),
                subtitle = stringResource(id = R.string.regular_exam_schoolbook_not_applicable_description),
                button = GuideButtonProperties(
                  type = GuideButtonType.SubButton,
                  text = stringResource(id = R.string.regular_exam_schoolbook_not_applicable_button),
                  onClick = { onCurriculumClick(courses) }
                )
              )
            }
          }

          is AlnoVioCoursesBySubject.SchoolbookSelectedState.NotRegistered -> {
            item {
              // Asks the user to register a schoolbook, and its click goes through the same
              // onCurriculumClick path as the not-applicable guide.
              schoolbookRegisteredItem(
                courses = courses,
                onClick = { onCurriculumClick(courses) }
              )
            }
          }

          is AlnoVioCoursesBySubject.SchoolbookSelectedState.Selected -> {
            // A selected schoolbook with no courses shows an info guide with no button. It uses a
            // 16 top gap instead of the 8 used by course cards.
            if (courses.courses.isEmpty()) {
              item {
                Guide(
                  modifier = Modifier.padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_16.size,
                    end = Spacing.SIZE_16.size,
                  ),
                  leadingIcon = JuniorHighIcon.info,
                  title = stringResource(id = R.string.regular_exam_no_course_title),
                  subtitle = stringResource(id = R.string.regular_exam_no_course_description),
                )
              }
            } else {
              // One lazy item per course, so a group with four courses adds four rows.
              courses.courses.forEach { course ->
                item {
                  // The card click logs a CARD event with element id course before calling
                  // onExamCardClick, so the event is recorded even if the callback navigates away.
                  CourseNarrowCard(
                    fragment = course.courseNarrowCardFragment,
                    onCourseClicked = {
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

      // Always the last row, below all subject groups, even when there are none.
      item {
        Footer()
      }
    }

    // Added after the list, and only when the state holds a throwable. The throwable's type
    // decides what retry does.
    state.throwable?.let { throwable ->
      when (throwable) {
        is UpdateMySchoolbookSeriesError -> {
          // A schoolbook-update failure retries the same update using the subject code, series and
          // not-applicable flag stored on the error, instead of reloading the screen.
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .background(
                color = SurfaceColors.background
              ),
            contentAlignment = Alignment.TopStart
          ) {
            // Logs the shared error-retry BUTTON event, then replays the failed update.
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
          // Any other error uses the same full-width box, but its retry goes to onRetry.
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .background(
                color = SurfaceColors.background
              ),
            contentAlignment = Alignment.TopStart
          ) {
            // After the same error-retry event, onRetry runs, and AlnoVioContent binds it to
            // onScreenOpenRequest.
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

    // Confirming the dialog closes the screen through onClose, the same callback as the top bar's
    // back action.
    if (state.showProfileSavedDialog) {
      ProfileSavedDialog(
        onOkClick = onClose
      )
    }

    // Added last, alongside whatever list, error or dialog is already shown. Nothing here hides
    // them while loading.
    if (state.isLoading) {
      CommonComposables.LoadingIndicator()
    }
  }

}

// The list's divider and footer rows: the singletons' lambdas (a divider; the note and a 16 gap).
@Composable
private fun LazyItemScope.HorizontalDivider() = AlnoVioComposableSingletons.`lambda-1`(this)

/**
 * Two singleton rows drawn one after the other in the same item scope.
 */
@Composable
private fun LazyItemScope.Footer() {
  // Runs before the next call, so the two pieces keep this order at the list's end.
  AlnoVioComposableSingletons.`lambda-2`(this)
  AlnoVioComposableSingletons.`lambda-3`(this)
}

/**
 * The hub as AlnoVioFragment shows it (stood nowhere; written from the fragment's call): the app
 * bar over AlnoVioScreen, with the fragment's callbacks. The upcoming-exam card and the banner's
 * third button open the schedule list; the banner's first two register exams automatically or by
 * hand; a failed load retries through onScreenOpenRequest.
 */
@Composable
fun AlnoVioContent(
  state: AlnoVioUiState,
  onAlnoVioCourseApplyClick: () -> Unit,
  onAlnoVioCourseApplyWithSpecifyingTeacherClick: () -> Unit,
  onAlnoVioCheckScheduleClick: () -> Unit,
  onNewAlnoVioCourseGuideLinkClick: () -> Unit,
  onAlnoVioCourseClick: (AlnoVioCoursesQuery.MyAlnoVioCourse) -> Unit,
  onSchoolbookSettingClick: (SubjectFragment) -> Unit,
  onScreenOpenRequest: () -> Unit,
  onAlnoVioCourseScheduledUpdate: (SubjectCode, SchoolbookSeries?, Boolean?) -> Unit,
  onLogin: () -> Unit,
  onSubjectTypeSelected: (SubjectType) -> Unit,
  onClose: () -> Unit,
) {
  // The top bar reads the same state and uses onClose for back. The body builds the screen and
  // invokes it with the padding so the list clears the bar. onCurriculumClick adapts a subject
  // group to its SubjectFragment.
  JuniorHighScaffold(
    topBar = { AlnoVioComposables.topBar(viewState = state, onBackClick = onClose) }
  ) { innerPadding ->
    AlnoVioScreen(
      state = state,
      onClose = onClose,
      onPrimaryAction = onAlnoVioCheckScheduleClick,
      onSecondaryAction = onAlnoVioCourseApplyClick,
      onTertiaryAction = onAlnoVioCourseApplyWithSpecifyingTeacherClick,
      onGuideClick = onNewAlnoVioCourseGuideLinkClick,
      onSubjectFilterClick = onSubjectTypeSelected,
      onCurriculumClick = { onSchoolbookSettingClick(it.subjectFragment) },
      onExamCardClick = onAlnoVioCourseClick,
      onUpdateSchoolbookSeries = onAlnoVioCourseScheduledUpdate,
      onRetry = onScreenOpenRequest,
    )(innerPadding)
  }
}
