/*
 * Renders the regular-test schedule registration screen and its two picker modals from ViewModel
 * view states, holding no state of its own. Content draws a scaffold with a close bar, a scrolling
 * input form and a bottom submit button, then layers a loading indicator and up to three dialogs,
 * each driven by its own view-state field. Every user action is passed out through a callback, and
 * new values come back as a fresh view state on recomposition. The grade and kind modals share one
 * layout: a centred header, one picker row per item, then independent loading and error blocks.
 */
package jp.ellanix.tara.original.feature.alnoVio.schedule.register

import A.S_2
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logScreenEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.appbar.AppBar
import app.ui.button.MainButton
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.elbetia.AlnoVioScheduleActionAlertDialog as alnoVioScheduleActionDialog
import app.fragment.AlnoVioKindFragment
import app.apollo.adapters.AlnoVioGradeSelectModalListItemFragment as JuniorHighGrade
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTermCodeEnum
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.ui.AlnoVioScheduleAction
import app.ui.list.PickerListItem as pickerListItem
import resources.Strings
import alnovio.schedule.ScheduleInputForm
import analytics.ScreenInfo
import kotlinx.datetime.LocalDate

/**
 * Stateless entry points; callers supply view state and callbacks, and each function only reads
 * what it is given.
 */
object AlnoVioScheduleRegisterComposables {
    /**
     * 定期テストスケジュール登録画面
     */
    @Composable
    fun Content(
        screenInfo: ScreenInfo,
        viewState: AlnoVioScheduleRegisterViewModel.ViewState,
        onClose: () -> Unit,
        onGradeClicked: () -> Unit,
        onTermTypeClicked: (AlnoVioTermCodeEnum) -> Unit,
        onExamKindClicked: () -> Unit,
        onExamStartDateChanged: (LocalDate) -> Unit,
        onExamEndDateChanged: (LocalDate) -> Unit,
        onSubmitClicked: () -> Unit,
        onDismissErrorDialog: () -> Unit,
        onRetryRegisterAlnoVioSchedule: () -> Unit,
        onAcceptToRecreateMissionsClicked: () -> Unit,
        onCancelRegisterAlnoVioScheduleClicked: () -> Unit,
        onAcceptPastDateWhenRegisterExam: () -> Unit,
        onCancelPastDateConfirm: () -> Unit
    ) {
        // The scaffold hands innerPadding to the body so the form is not covered by the top bar or
        // the bottom submit area.
        JuniorHighScaffold(
            topBar = {
                AppBar.compactAppBar(
                    title = stringResource(Strings.alnoVioScheduleRegisterTitle),
                    navigationIcon = AppBar.NavigationIcon.CloseIcon {
                        // The tap is logged under the label "close" before onClose runs; "submit"
                        // and "error-retry" below use the same logging call, so the labels are
                        // what tell these taps apart in analytics.
                        logScreenEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "close")
                        onClose()
                    }
                )
            },
            bottomBar = {
                Column(
                    modifier = S_2.b(Modifier)
                ) {
                    // A one-unit divider in the secondary text colour separates the fixed submit
                    // area from the scrolling form above it.
                    Border.Solid.size1(
                        modifier = Modifier.fillMaxWidth(),
                        color = TextColors.secondary()
                    )
                    // Enablement comes only from viewState.isSubmittable; while it is false the
                    // button cannot be clicked, so neither the "submit" log nor onSubmitClicked
                    // runs.
                    MainButton.Primary.large(
                        modifier = Modifier
                            .padding(Spacing.SIZE_16.size)
                            .fillMaxWidth(),
                        text = stringResource(Strings.alnoVioScheduleRegisterSubmit),
                        enabled = viewState.isSubmittable,
                        onClick = {
                            logScreenEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "submit")
                            onSubmitClicked()
                        }
                    )
                }
            }
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = Spacing.SIZE_24.size, horizontal = Spacing.SIZE_16.size)
            ) {
                // The form receives each date twice, as a LocalDate and as display text, plus the
                // validation messages. It owns no values: edits go out through the change
                // callbacks, and the shown values only change when the view state changes.
                ScheduleInputForm(
                    grade = viewState.selectedGrade,
                    termCode = viewState.selectedTermType,
                    examKind = viewState.selectedAlnoVioKind,
                    startDate = viewState.selectedExamStartDate,
                    endDate = viewState.selectedExamEndDate,
                    startDateText = viewState.selectedExamStartDateText,
                    endDateText = viewState.selectedExamEndDateText,
                    errors = viewState.validationErrorMessages,
                    onGradeClicked = onGradeClicked,
                    onTermCodeClicked = onTermTypeClicked,
                    onExamKindClicked = onExamKindClicked,
                    onExamStartDateChanged = onExamStartDateChanged,
                    onExamEndDateChanged = onExamEndDateChanged,
                    screenInfo = screenInfo
                )
            }
            // The loading indicator and each dialog below are checked on their own, so nothing
            // here stops the indicator and a dialog, or two dialogs, from showing at the same
            // time.
            if (viewState.isLoading) {
                CommonComposables.LoadingIndicator()
            }
            // The error dialog stays composed for as long as viewState.throwable is non-null. Only
            // the retry path is logged; dismissal goes straight to onDismissErrorDialog.
            viewState.throwable?.let { throwable ->
                CommonComposables.GeneralErrorDialog(
                    throwable = throwable,
                    titleResId = Strings.registerErrorTitle,
                    onDismiss = onDismissErrorDialog,
                    onRetry = {
                        logScreenEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "error-retry")
                        onRetryRegisterAlnoVioSchedule()
                    }
                )
            }
            // Confirms that registering will recreate missions, using the REGISTER action.
            // Accepting and dismissing lead to separate callbacks, so cancelling is reported back
            // instead of being dropped.
            if (viewState.shouldShowConfirmRecreateMissionsAlertDialog) {
                alnoVioScheduleActionDialog(
                    alnoVioScheduleAction = AlnoVioScheduleAction.REGISTER,
                    onPositiveButtonClick = onAcceptToRecreateMissionsClicked,
                    onDismiss = onCancelRegisterAlnoVioScheduleClicked
                )
            }
            // Shown while the start-date warning flag is set. Accepting calls
            // onAcceptPastDateWhenRegisterExam and dismissing calls onCancelPastDateConfirm.
            if (viewState.shouldShowStartDateIsPastWarningAlertDialog) {
                StartDateIsPastWarningDialog(
                    onPositiveButtonClick = onAcceptPastDateWhenRegisterExam,
                    onDismiss = onCancelPastDateConfirm
                )
            }
        }
    }

    /**
     * Bottom-sheet style grade picker. Each tapped row hands back the whole grade fragment, not
     * just its label.
     */
    @Composable
    fun GradeSelectModalContent(
        viewState: AlnoVioGradeSelectViewModel.ViewState,
        onGradeClicked: (JuniorHighGrade) -> Unit,
        onRetryClicked: () -> Unit
    ) {
        // The header and list share one scrolling column. The loading and error blocks below are
        // emitted outside it, so they are not part of the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(SurfaceColors.background())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(InfoColors.background())
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Spacing.SIZE_16.size),
                    text = stringResource(Strings.gradeSelectTitle),
                    style = TypographyTokens.headline().copy(color = ChipColors.content()),
                    textAlign = TextAlign.Center
                )
                Border.Solid.size1(
                    modifier = Modifier.fillMaxWidth(),
                    color = TextColors.primary()
                )
            }
            // A null grade list renders no rows, the same as an empty one. Rows appear in list
            // order, each labelled by grade.label.
            viewState.juniorHighGrades?.forEach { grade: JuniorHighGrade ->
                pickerListItem(
                    title = grade.label,
                    onClick = { onGradeClicked(grade) }
                )
            }
        }
        // Loading and error are checked separately from the list, so rows already loaded stay
        // visible while either block shows.
        if (viewState.isLoading) {
            CommonComposables.LoadingIndicator()
        }
        viewState.throwable?.let { throwable ->
            CommonComposables.ErrorContent(
                throwable = throwable,
                onRetry = onRetryClicked
            )
        }
    }

    /**
     * Mirrors GradeSelectModalContent and differs only in the title string, the view-state type
     * and the row label, which comes from kind.name.
     */
    @Composable
    fun AlnoVioKindSelectModalContent(
        viewState: AlnoVioKindViewModel.ViewState,
        onAlnoVioKindsClicked: (AlnoVioKindFragment) -> Unit,
        onRetryClicked: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(SurfaceColors.background())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(InfoColors.background())
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Spacing.SIZE_16.size),
                    text = stringResource(Strings.alnoVioKindSelectTitle),
                    style = TypographyTokens.headline().copy(color = ChipColors.content()),
                    textAlign = TextAlign.Center
                )
                Border.Solid.size1(
                    modifier = Modifier.fillMaxWidth(),
                    color = TextColors.primary()
                )
            }
            // A null kinds list renders no rows. Each click passes the full AlnoVioKindFragment to
            // onAlnoVioKindsClicked.
            viewState.alnoVioKinds?.forEach { kind: AlnoVioKindFragment ->
                pickerListItem(
                    title = kind.name,
                    onClick = { onAlnoVioKindsClicked(kind) }
                )
            }
        }
        if (viewState.isLoading) {
            CommonComposables.LoadingIndicator()
        }
        // ErrorContent receives onRetryClicked directly; unlike the register screen's retry, this
        // path logs no analytics event.
        viewState.throwable?.let { throwable ->
            CommonComposables.ErrorContent(
                throwable = throwable,
                onRetry = onRetryClicked
            )
        }
    }

    /**
     * Warns that the chosen exam start date is in the past. All four texts come from string
     * resources, and the two actions map to the callbacks supplied by Content.
     */
    @Composable
    fun StartDateIsPastWarningDialog(
        onPositiveButtonClick: () -> Unit,
        onDismiss: () -> Unit
    ) {
        CommonComposables.AlertDialog(
            title = stringResource(Strings.startDateIsPastWarningTitle),
            message = stringResource(Strings.startDateIsPastWarningMessage),
            positiveButtonText = stringResource(Strings.startDateIsPastWarningPositive),
            negativeButtonText = stringResource(Strings.startDateIsPastWarningNegative),
            onDismiss = onDismiss,
            onPositiveButtonClick = onPositiveButtonClick
        )
    }
}
