/*
 * Holds and updates the state of a form for registering an exam schedule: grade, term type, kind,
 * and start and end dates. On creation it loads the kinds and the user's grade from
 * ScheduleRepository, and it preselects the kind whose id came in through the saved state under
 * "regular_exam_kind_id". Each selection replaces a field of one immutable ViewState held in a
 * StateFlow. submit checks the start date against today and then either raises a warning dialog
 * flag or calls saveSchedule. saveSchedule sends the selections, copies loading, error, validation
 * messages and the recreate-missions flag back into the state, and emits a one-shot success event.
 */
package jp.ellanix.tara.original.feature.alnoVio.schedule.register

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apollo.adapters.AlnoVioGradeSelectModalListItemFragment
import app.fragment.AlnoVioKindFragment
import app.support.EventWrapper
import app.support.DateTimeUtils.applyWeekdayLabels
import app.support.collectApiResult
import app.support.DateTimeUtils.isBefore
import app.support.DateTimeUtils.today
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTermCodeEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import repository.ScheduleRepository

@HiltViewModel
class AlnoVioScheduleRegisterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: ScheduleRepository,
) : ViewModel() {
    /**
     * Immutable snapshot of the form; every change goes through copy inside mutableUiState.update,
     * so the derived properties below are recomputed for each new instance.
     */
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val selectedGrade: AlnoVioGradeSelectModalListItemFragment?,
        val selectedTermType: AlnoVioTermCodeEnum?,
        val selectedAlnoVioKind: AlnoVioKindFragment?,
        val selectedExamEndDate: LocalDate?,
        val selectedExamStartDate: LocalDate?,
        val validationErrorMessages: List<String>?,
        val shouldShowConfirmRecreateMissionsAlertDialog: Boolean,
        val shouldShowStartDateIsPastWarningAlertDialog: Boolean,
    ) {
        /**
         * True only when all five selections are non-null; the term type is already set in
         * DEFAULT, so a fresh form still needs a grade, a kind and both dates.
         */
        val isSubmittable =
            listOf(
                selectedGrade,
                selectedTermType,
                selectedAlnoVioKind,
                selectedExamStartDate,
                selectedExamEndDate,
            ).all { it != null }

        /**
         * Formats as the year, then the unpadded month and day, each followed by 年, 月 or 日, then a
         * weekday label in parentheses from applyWeekdayLabels; for example, the 5th of March 2025
         * begins "2025年3月5日(". The text is null when no start date is chosen.
         */
        val selectedExamStartDateText =
            selectedExamStartDate?.format(
                LocalDate.Format {
                    year()
                    char('年')
                    monthNumber(Padding.NONE)
                    char('月')
                    dayOfMonth(Padding.NONE)
                    char('日')
                    char('(')
                    applyWeekdayLabels()
                    char(')')
                },
            )

        /**
         * Built with the same pattern as the start text; null when no end date is chosen.
         */
        val selectedExamEndDateText =
            selectedExamEndDate?.format(
                LocalDate.Format {
                    year()
                    char('年')
                    monthNumber(Padding.NONE)
                    char('月')
                    dayOfMonth(Padding.NONE)
                    char('日')
                    char('(')
                    applyWeekdayLabels()
                    char(')')
                },
            )

        companion object {
            // Starting state: nothing is selected except the trimester term type, nothing is
            // loading and no dialogs are shown.
            private val DEFAULT =
                ViewState(
                    isLoading = false,
                    throwable = null,
                    selectedGrade = null,
                    selectedTermType = AlnoVioTermCodeEnum.trimester,
                    selectedAlnoVioKind = null,
                    selectedExamEndDate = null,
                    selectedExamStartDate = null,
                    validationErrorMessages = null,
                    shouldShowConfirmRecreateMissionsAlertDialog = false,
                    shouldShowStartDateIsPastWarningAlertDialog = false,
                )

            fun getDefault(): ViewState = DEFAULT
        }
    }

    private val mutableUiState = MutableStateFlow(ViewState.getDefault())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Stays null until a save succeeds; after that it holds the latest wrapped event.
     */
    private val mutableEvents = MutableStateFlow<EventWrapper<UiEvent>?>(null)
    val events = mutableEvents.asStateFlow()

    /**
     * Null when the screen opens without a kind id; in that case no kind matches in init and none
     * is preselected.
     */
    private val alnoVioKindId =
        savedStateHandle.get<String?>("regular_exam_kind_id")

    init {
        viewModelScope.launch {
            // The boolean argument is true exactly when no kind id was passed in.
            collectApiResult(apolloWrapper.fetchAlnoVioKinds(alnoVioKindId == null)) {
                val alnoVioKinds = it.dataOrNull()
                val isLoading = it.isLoading()

                // Every emitted result, loading ones included, overwrites both grade and kind;
                // while the data is null both become null, so a selection made before loading
                // finishes is replaced.
                val myGrade = alnoVioKinds?.myGrade?.alnoVioGradeSelectModalListItemFragment
                val alnoVioKind =
                    alnoVioKinds?.alnoVioKinds?.firstOrNull { it.alnoVioKindFragment.id == alnoVioKindId }?.alnoVioKindFragment

                mutableUiState.update {
                    it.copy(
                        isLoading = isLoading,
                        selectedGrade = myGrade,
                        selectedAlnoVioKind = alnoVioKind,
                    )
                }
            }
        }
    }

    fun selectGrade(grade: AlnoVioGradeSelectModalListItemFragment) {
        mutableUiState.update { it.copy(selectedGrade = grade) }
    }

    /**
     * Choosing a different term from the current one clears the chosen kind before the term is
     * stored; choosing the same term keeps the kind.
     */
    fun selectTermType(termCode: AlnoVioTermCodeEnum) {
        if (termCode != mutableUiState.value.selectedTermType) {
            this.selectAlnoVioKind(null)
        }
        mutableUiState.update { it.copy(selectedTermType = termCode) }
    }

    fun selectAlnoVioKind(alnoVioKind: AlnoVioKindFragment?) {
        mutableUiState.update { it.copy(selectedAlnoVioKind = alnoVioKind) }
    }

    fun selectExamStartDate(examStartDate: LocalDate) {
        mutableUiState.update { it.copy(selectedExamStartDate = examStartDate) }
    }

    fun selectExamEndDate(examEndDate: LocalDate) {
        mutableUiState.update { it.copy(selectedExamEndDate = examEndDate) }
    }

    fun dismissStartDateWarning() {
        mutableUiState.update { it.copy(shouldShowStartDateIsPastWarningAlertDialog = false) }
    }

    fun dismissRecreateMissionsAlert() {
        mutableUiState.update { it.copy(shouldShowConfirmRecreateMissionsAlertDialog = false) }
    }

    /**
     * Clears only the error, leaving dialogs and validation messages as they are.
     */
    fun resetTransientState() {
        mutableUiState.update { it.copy(throwable = null) }
    }

    fun submit() {
        val startDate = mutableUiState.value.selectedExamStartDate
        // A start date strictly before today raises the warning dialog instead of saving; a date
        // of today or later goes straight to saveSchedule as a non-draft.
        if (startDate != null && startDate.isBefore(LocalDate.today())) {
            mutableUiState.update { it.copy(shouldShowStartDateIsPastWarningAlertDialog = true) }
        } else {
            saveSchedule()
        }
    }

    /**
     * isDraft defaults to false and is passed through unchanged to registerAlnoVioSchedule.
     */
    fun saveSchedule(isDraft: Boolean = false) {
        viewModelScope.launch {
            // checkNotNull throws IllegalStateException inside the coroutine if any of the four
            // selections is missing, so this must only run when isSubmittable is true.
            val gradeId = checkNotNull(mutableUiState.value.selectedGrade).code
            val alnoVioKindId = checkNotNull(mutableUiState.value.selectedAlnoVioKind).id
            val examStartDate = checkNotNull(mutableUiState.value.selectedExamStartDate)
            val examEndDate = checkNotNull(mutableUiState.value.selectedExamEndDate)

            collectApiResult(
                apolloWrapper.registerAlnoVioSchedule(
                    gradeId = gradeId,
                    alnoVioKindId = alnoVioKindId,
                    examStartDate = examStartDate,
                    examEndDate = examEndDate,
                    isDraft = isDraft,
                ),
            ) {
                // Each emission replaces loading, error, messages and the dialog flag together; a
                // null payload resets the messages to null and the recreate flag to false.
                val isLoading = it.isLoading()
                val throwable = it.errorOrNull()
                val insertPayload = it.dataOrNull()?.insertMyAlnoVioWithValidation

                val validationErrorMessages =
                    insertPayload?.errorMessages
                val shouldShowConfirmRecreateMissionsAlertDialog = insertPayload?.shouldConfirmToRecreateMissions ?: false

                mutableUiState.update {
                    it.copy(
                        isLoading = isLoading,
                        throwable = throwable,
                        validationErrorMessages = validationErrorMessages,
                        shouldShowConfirmRecreateMissionsAlertDialog = shouldShowConfirmRecreateMissionsAlertDialog,
                    )
                }

                // Only an explicit true success flag emits the event; a false flag or a missing
                // payload leaves events unchanged.
                if (insertPayload?.isSuccess == true) {
                    mutableEvents.value = EventWrapper(UiEvent.RegisterScheduleSuccess)
                }
            }
        }
    }

    /**
     * One-shot outcomes for the screen; a successful registration is the only one defined.
     */
    sealed class UiEvent {
        data object RegisterScheduleSuccess : UiEvent()
    }
}
