/*
 * Builds the edit screen for an exam schedule: a top bar with a back button, then either an
 * editable form or a read-only summary, plus the dialogs the screen can show on top. Content reads
 * everything from the view model's ViewState and sends every user action out through its callback
 * parameters. The only state it holds itself is whether the delete confirmation is open. Each
 * button press logs an analytics event through trackEvent before its callback runs, so a button
 * logs even if its handler does nothing.
 */
package jp.ellanix.tara.original.feature.alnoVio.schedule.edit

import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as trackEvent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import app.elbetia.JuniorHighScaffold as AppScaffold
import app.elbetia.CommonComposables
import app.elbetia.AlnoVioScheduleActionAlertDialog as AlnoVioScheduleActionDialog
import app.ui.button.MainButton as AppButton
import app.fragment.AlnoVioKindFragment
import app.apollo.adapters.AlnoVioGradeSelectModalListItemFragment as CodedLabel
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTemporalStateEnum
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTermCodeEnum
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.StatusColors
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.ui.AlnoVioScheduleAction
import app.resources.ResourceIds
import alnovio.schedule.ScheduleInputForm
import analytics.ScreenInfo
import app.appbar.AppBar as AppTopBar

/**
 * Holds no screen data of its own. Apart from scroll positions and the delete-confirmation flag in
 * Content, every value shown comes from the ViewState, and every action leaves through a callback.
 */
object AlnoVioScheduleEditComposables {
    /**
     * Chooses what to draw from the ViewState on each recomposition. While isLoading is true the
     * form is hidden and a loading indicator is shown. A past schedule gets the read-only form,
     * and any other temporal state, including a null one, gets the editable form. Dialogs are
     * drawn after the Column inside the same content lambda, so they sit above the form.
     */
    @Composable
    fun Content(
        screenInfo: ScreenInfo,
        viewState: AlnoVioScheduleEditViewModel.ViewState,
        onBack: () -> Unit,
        onGradeClicked: () -> Unit,
        onTermCodeClicked: (AlnoVioTermCodeEnum) -> Unit,
        onExamKindClicked: () -> Unit,
        onExamStartDateChanged: (LocalDate?) -> Unit,
        onExamEndDateChanged: (LocalDate?) -> Unit,
        onSubmitClicked: () -> Unit,
        onDeleteClicked: () -> Unit,
        onCancelClicked: () -> Unit,
        onDismissErrorDialog: () -> Unit,
        onRetryRegisterAlnoVioSchedule: () -> Unit,
        onAcceptRecreateMissionsUpdate: () -> Unit,
        onCancelRegisterAlnoVioScheduleUpdate: () -> Unit,
        onAcceptRecreateMissionsDelete: () -> Unit,
        onCancelRegisterAlnoVioScheduleDelete: () -> Unit,
    ) {
        // Opened by either form's delete button and closed by ConfirmDeleteDialog. It is held with
        // remember rather than in the ViewState, so it only lasts as long as this composition.
        val confirmVisible: MutableState<Boolean> = remember { mutableStateOf(false) }

        // The scaffold insets only the status bars. The bottom button areas in both forms add
        // navigationBarsPadding themselves to stay clear of the navigation bar.
        AppScaffold(
            topBar = {
                AppTopBar.Compact(
                    title = stringResource(ResourceIds.editScreenTitle),
                    navigationIcon = AppTopBar.NavigationIcon.Back(
                        onClick = {
                            trackEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "back")
                            onBack()
                        },
                    ),
                )
            },
            contentWindowInsets = WindowInsets.statusBars,
            content = { innerPadding ->
                Column(
                    modifier = Modifier.padding(innerPadding).fillMaxSize(),
                ) {
                    // Neither form is composed during loading, so their scroll states are created
                    // fresh once loading ends.
                    if (!viewState.isLoading) {
                        // Schedules of past exams can only be viewed or deleted
                        if (viewState.temporalState == AlnoVioTemporalStateEnum.past) {
                            // NotEditableForm takes non-null strings, so each missing selection
                            // falls back instead of passing null. The term code is turned into
                            // display text through termName.
                            NotEditableForm(
                                screenInfo = screenInfo,
                                gradeLabel = viewState.selectedGrade?.label ?: "",
                                termName = viewState.selectedTermCode?.let { termName(it) } ?: "",
                                alnoVioKindName = viewState.selectedAlnoVioKind?.name ?: "",
                                startDate = viewState.startDateText ?: "",
                                endDate = viewState.endDateText ?: "",
                                openConfirmDeleteDialogChanged = { confirmVisible.value = it },
                                onCancelClicked = onCancelClicked,
                            )
                        } else {
                            // Passes both the LocalDate values and their text forms, along with
                            // the validation messages and isValid, which control the submit
                            // button.
                            EditableForm(
                                screenInfo = screenInfo,
                                gradeLabel = viewState.selectedGrade,
                                termCode = viewState.selectedTermCode,
                                alnoVioKind = viewState.selectedAlnoVioKind,
                                startDate = viewState.selectedExamStartDate,
                                endDate = viewState.selectedExamEndDate,
                                startDateText = viewState.startDateText,
                                endDateText = viewState.endDateText,
                                validationErrorMessages = viewState.validationErrorMessages,
                                isValid = viewState.isValid,
                                onGradeClicked = onGradeClicked,
                                onTermCodeClicked = onTermCodeClicked,
                                onExamKindClicked = onExamKindClicked,
                                onExamStartDateChanged = onExamStartDateChanged,
                                onExamEndDateChanged = onExamEndDateChanged,
                                openConfirmDeleteDialogChanged = { confirmVisible.value = it },
                                onSubmitClicked = onSubmitClicked,
                            )
                        }
                    }
                }

                if (confirmVisible.value) {
                    // onDeleteClicked is only reached through this dialog's confirm button.
                    // Cancelling, or dismissing from outside, just clears confirmVisible.
                    ConfirmDeleteDialog(
                        onAction = onDeleteClicked,
                        onCancel = { confirmVisible.value = false },
                    )
                }

                if (viewState.isLoading) {
                    // Drawn after the Column, so it sits on top of whatever the content area
                    // holds.
                    CommonComposables.LoadingIndicator()
                }

                viewState.throwable?.let { error ->
                    CommonComposables.GeneralErrorDialog(
                        error,
                        ResourceIds.errorDialogTitle,
                        onDismiss = onDismissErrorDialog,
                        onRetry = {
                            trackEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "error-retry")
                            onRetryRegisterAlnoVioSchedule()
                        },
                    )
                }

                if (viewState.shouldShowConfirmRecreateMissionsAlertDialogUpdate) {
                    // This dialog, the DELETE one below and the error dialog above are each
                    // controlled by their own ViewState field. Nothing here stops more than one
                    // from showing at once. The view model has to clear each flag through the
                    // accept or cancel callbacks.
                    AlnoVioScheduleActionDialog(
                        AlnoVioScheduleAction.EDIT,
                        onAcceptRecreateMissionsUpdate,
                        onCancelRegisterAlnoVioScheduleUpdate,
                    )
                }

                if (viewState.shouldShowConfirmRecreateMissionsAlertDialogDelete) {
                    // Uses the same dialog composable as the update case; only the action constant
                    // and the callbacks differ.
                    AlnoVioScheduleActionDialog(
                        AlnoVioScheduleAction.DELETE,
                        onAcceptRecreateMissionsDelete,
                        onCancelRegisterAlnoVioScheduleDelete,
                    )
                }
            },
        )
    }

    /**
     * Needs a ColumnScope receiver so the scrolling part can use weight. That lets the form take
     * the leftover height while the submit area stays fixed at the bottom. The form only forwards
     * input events. Validation results come back in through validationErrorMessages and isValid.
     */
    @Composable
    fun ColumnScope.EditableForm(
        screenInfo: ScreenInfo,
        gradeLabel: CodedLabel?,
        termCode: AlnoVioTermCodeEnum?,
        alnoVioKind: AlnoVioKindFragment?,
        startDate: LocalDate?,
        endDate: LocalDate?,
        startDateText: String?,
        endDateText: String?,
        validationErrorMessages: List<String>?,
        isValid: Boolean,
        onGradeClicked: () -> Unit,
        onTermCodeClicked: (AlnoVioTermCodeEnum) -> Unit,
        onExamKindClicked: () -> Unit,
        onExamStartDateChanged: (LocalDate?) -> Unit,
        onExamEndDateChanged: (LocalDate?) -> Unit,
        openConfirmDeleteDialogChanged: (Boolean) -> Unit,
        onSubmitClicked: () -> Unit,
    ) {
        // weight(1f) makes this column fill whatever height the bottom column leaves, and
        // verticalScroll lets a tall form scroll inside that space rather than push the submit
        // button off screen.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = Spacing.SIZE_16.value,
                    vertical = Spacing.SIZE_24.value,
                )
        ) {
            // All field editing happens in ScheduleInputForm. This composable only wires its
            // values and callbacks through unchanged.
            ScheduleInputForm(
                grade = gradeLabel,
                termCode = termCode,
                examKind = alnoVioKind,
                startDate = startDate,
                endDate = endDate,
                startDateText = startDateText,
                endDateText = endDateText,
                errors = validationErrorMessages,
                onGradeClicked = onGradeClicked,
                onTermCodeClicked = onTermCodeClicked,
                onExamKindClicked = onExamKindClicked,
                onExamStartDateChanged = onExamStartDateChanged,
                onExamEndDateChanged = onExamEndDateChanged,
                screenInfo = screenInfo,
            )
            // Only asks Content to open the confirmation. Nothing is deleted until the dialog's
            // confirm button calls onDeleteClicked.
            AppButton.Secondary.Large(
                modifier = Modifier.fillMaxWidth().padding(top = Spacing.SIZE_24.value),
                label = stringResource(ResourceIds.deleteButton),
                color = StatusColors.danger,
                onClick = {
                    trackEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "delete")
                    openConfirmDeleteDialogChanged(true)
                },
            )
        }
        // This column is outside the scrolling area, so the divider and submit button stay visible
        // at any scroll position.
        Column(
            modifier = Modifier.navigationBarsPadding()
        ) {
            Dividers.Horizontal.Line(
                modifier = Modifier.fillMaxWidth(),
                color = BorderColors.divider,
            )
            // Disabled while isValid is false, so onSubmitClicked is only reached with a form the
            // view model marked valid.
            AppButton.Primary.large(
                modifier = Modifier.padding(Spacing.SIZE_16.value).fillMaxWidth(),
                text = stringResource(ResourceIds.submitButton),
                enabled = isValid,
                onClick = {
                    trackEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "submit")
                    onSubmitClicked()
                },
            )
        }
    }

    /**
     * Read-only layout used for past schedules. Values arrive as ready-made strings, and deletion
     * is still allowed. The bottom button cancels instead of submitting, and the layout mirrors
     * EditableForm: a weighted scroll area above a pinned bottom bar.
     */
    @Composable
    fun ColumnScope.NotEditableForm(
        screenInfo: ScreenInfo,
        gradeLabel: String,
        termName: String,
        alnoVioKindName: String,
        startDate: String,
        endDate: String,
        openConfirmDeleteDialogChanged: (Boolean) -> Unit,
        onCancelClicked: () -> Unit,
    ) {
        // Has no vertical padding, unlike the editable form, because each AlnoVioScheduleItem adds
        // its own top spacing.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Spacing.SIZE_16.value)
        ) {
            // Each row is a title followed by its value, in the same order as the editable form's
            // fields.
            AlnoVioScheduleItem(stringResource(ResourceIds.gradeTitle), gradeLabel)
            AlnoVioScheduleItem(stringResource(ResourceIds.termTitle), termName)
            AlnoVioScheduleItem(stringResource(ResourceIds.examKindTitle), alnoVioKindName)
            AlnoVioScheduleItem(stringResource(ResourceIds.startDateTitle), startDate)
            AlnoVioScheduleItem(stringResource(ResourceIds.endDateTitle), endDate)
            // Same delete flow as in EditableForm: it only sets the confirmation flag.
            AppButton.Secondary.Large(
                modifier = Modifier.fillMaxWidth().padding(top = Spacing.SIZE_24.value),
                label = stringResource(ResourceIds.deleteButton),
                color = StatusColors.danger,
                onClick = {
                    trackEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "delete")
                    openConfirmDeleteDialogChanged(true)
                },
            )
        }
        Column(
            modifier = Modifier.navigationBarsPadding()
        ) {
            Dividers.Horizontal.Line(
                modifier = Modifier.fillMaxWidth(),
                color = BorderColors.divider,
            )
            // Logs "cancel" and then hands control to onCancelClicked; this form has no submit
            // action.
            AppButton.Secondary.large(
                modifier = Modifier.padding(Spacing.SIZE_16.value).fillMaxWidth(),
                text = stringResource(ResourceIds.cancelButton),
                onClick = {
                    trackEvent(screenInfo, FirebaseAnalyticsComponent.BUTTON, "cancel")
                    onCancelClicked()
                },
            )
        }
    }

    /**
     * Shows one label and value pair: 24 units above the title and 8 between title and value, so
     * consecutive rows are spaced by the title padding.
     */
    @Composable
    fun AlnoVioScheduleItem(
        title: String,
        label: String,
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(top = Spacing.SIZE_24.value),
            style = TypographyTokens.subtitle.copy(color = TextColors.primary),
        )
        Text(
            text = label,
            modifier = Modifier.padding(top = Spacing.SIZE_8.value),
            style = TypographyTokens.body.copy(color = TextColors.primary),
        )
    }

    /**
     * Marked Composable because stringResource needs a composition. The when covers every enum
     * constant, so adding a constant causes a compile error here until it is handled.
     */
    @Composable
    private fun termName(termCode: AlnoVioTermCodeEnum): String {
        return when (termCode) {
            AlnoVioTermCodeEnum.semester -> stringResource(ResourceIds.termSemester)

            AlnoVioTermCodeEnum.trimester -> stringResource(ResourceIds.termTrimester)

            // UNKNOWN__ is the value Apollo gives for an enum value the client schema does not
            // know. It maps to no label instead of failing.
            AlnoVioTermCodeEnum.UNKNOWN__ -> ""
        }
    }

    /**
     * onDismissRequest defaults to onCancel, so tapping outside the dialog behaves like the cancel
     * button unless a caller passes something else.
     */
    @Composable
    fun ConfirmDeleteDialog(
        onAction: () -> Unit,
        onCancel: () -> Unit,
        onDismissRequest: () -> Unit = onCancel,
    ) {
        // The confirm button runs onDismissRequest before onAction. With the default, the dialog
        // is closed through onCancel first, and only then is the delete callback called.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(
                    onClick = {
                        onDismissRequest.invoke()
                        onAction.invoke()
                    },
                ) {
                    Text(
                        text = "",
                    )
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { onCancel.invoke() },
                ) {
                    Text(
                        text = "",
                    )
                }
            },
            title = {
                Text(
                    text = "",
                )
            },
            shape = RoundedCornerShape(4.dp),
            containerColor = SurfaceColors.dialog,
        )
    }
}
