/*
 * Backs a screen that edits or deletes one stored schedule entry, whose id is read from the
 * "arg_regular_exam_id" saved-state argument. At creation it fetches the entry and fills a single
 * ViewState flow. The select methods then change that state one field at a time, and
 * updateSchedule or deleteSchedule send it to AlnoVioApiRepository. Each API emission writes
 * loading, error, validation messages and a confirm-dialog flag back into state. An explicit
 * success is published through the events flow, and either request can be repeated with
 * shouldConfirmToRecreateMissions set to true.
 */
package jp.ellanix.tara.original.feature.alnoVio.schedule.edit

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
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTemporalStateEnum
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
import alnovio.schedule.edit.AlnoVioApiRepository

@HiltViewModel
class AlnoVioScheduleEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: AlnoVioApiRepository
) : ViewModel() {

    /**
     * Immutable snapshot that every change replaces through copy. The derived values below are
     * computed once per instance, so they always match that copy's fields.
     */
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val selectedGrade: AlnoVioGradeSelectModalListItemFragment?,
        val selectedTermCode: AlnoVioTermCodeEnum?,
        val selectedAlnoVioKind: AlnoVioKindFragment?,
        val selectedExamStartDate: LocalDate?,
        val selectedExamEndDate: LocalDate?,
        val temporalState: AlnoVioTemporalStateEnum?,
        val validationErrorMessages: List<String>?,
        val shouldShowConfirmRecreateMissionsAlertDialogUpdate: Boolean,
        val shouldShowConfirmRecreateMissionsAlertDialogDelete: Boolean
    ) {
        /**
         * True only when all five selections are non-null; it does not compare start and end
         * dates. updateSchedule applies checkNotNull to grade, kind, start and end, so it throws
         * inside its coroutine if called while any of those is null.
         */
        val isValid: Boolean =
            listOf(
                selectedGrade,
                selectedTermCode,
                selectedAlnoVioKind,
                selectedExamStartDate,
                selectedExamEndDate
            ).all { it != null }

        /**
         * Null when no start date is chosen. Month and day are unpadded, so month 4 and day 5
         * print as "4月5日" after the year, followed by the label from applyWeekdayLabels in
         * parentheses.
         */
        val startDateText: String? = selectedExamStartDate?.format(
            LocalDate.Format {
                year()
                char('年')
                monthNumber(padding = Padding.NONE)
                char('月')
                dayOfMonth(padding = Padding.NONE)
                char('日')
                char('(')
                applyWeekdayLabels()
                char(')')
            }
        )
        /**
         * Same pattern as startDateText, built separately, so a change to one format has to be
         * copied to the other.
         */
        val endDateText: String? = selectedExamEndDate?.format(
            LocalDate.Format {
                year()
                char('年')
                monthNumber(padding = Padding.NONE)
                char('月')
                dayOfMonth(padding = Padding.NONE)
                char('日')
                char('(')
                applyWeekdayLabels()
                char(')')
            }
        )

        companion object {
            // Trimester is preselected; loadAlnoVio falls back to it when the exam has no kind
            // or term.
            val default: ViewState = ViewState(
                isLoading = false,
                throwable = null,
                selectedGrade = null,
                selectedTermCode = AlnoVioTermCodeEnum.trimester,
                selectedAlnoVioKind = null,
                selectedExamStartDate = null,
                selectedExamEndDate = null,
                temporalState = null,
                validationErrorMessages = null,
                shouldShowConfirmRecreateMissionsAlertDialogUpdate = false,
                shouldShowConfirmRecreateMissionsAlertDialogDelete = false
            )
        }
    }

    /**
     * One-shot outcomes the screen reacts to. Each object compares equal only to itself and
     * returns a fixed label from toString.
     */
    sealed class ScheduleEditEvent {
        object DeleteSuccess : ScheduleEditEvent() {
            override fun equals(other: Any?): Boolean {
                return other is DeleteSuccess
            }

            override fun hashCode(): Int {
                return -923759543
            }

            override fun toString(): String {
                return "DeleteScheduleSuccess"
            }
        }

        object EditSuccess : ScheduleEditEvent() {
            override fun equals(other: Any?): Boolean {
                return other is EditSuccess
            }

            override fun hashCode(): Int {
                return -400663542
            }

            override fun toString(): String {
                return "EditScheduleSuccess"
            }
        }
    }

    /**
     * Construction fails with IllegalStateException if the argument is missing, so the id is
     * non-null for every request below.
     */
    private val alnoVioId: String = checkNotNull(savedStateHandle.get<String>("arg_regular_exam_id"))

    private val _state = MutableStateFlow(ViewState.default)
    val state: StateFlow<ViewState> = _state.asStateFlow()

    /**
     * Starts as null, meaning no outcome yet. As a StateFlow it holds the latest wrapped event and
     * hands it to any new collector.
     */
    private val _events = MutableStateFlow<EventWrapper<ScheduleEditEvent>?>(null)
    val events: StateFlow<EventWrapper<ScheduleEditEvent>?> = _events.asStateFlow()

    init {
        // Starts the fetch immediately, so state fills without the UI asking for it.
        loadAlnoVio()
    }

    /**
     * Resets only the error and keeps the user's selections.
     */
    fun clearError() {
        _state.update { it.copy(throwable = null) }
    }

    /**
     * Every emission rebuilds state from ViewState.default instead of the current state. A
     * selection made while loading is therefore overwritten, and validation messages and dialog
     * flags are reset. While loading, examData is null, so the fields stay null and the term is
     * trimester.
     */
    private fun loadAlnoVio() {
        viewModelScope.launch {
            collectApiResult(apolloWrapper.fetchExamDetail(alnoVioId)) { apiResult ->
                val data = apiResult.dataOrNull()
                val examData = data?.myAlnoVio
                val selectedGrade = examData?.grade?.alnoVioGradeSelectModalListItemFragment
                val selectedAlnoVioKind = examData?.alnoVioKind?.alnoVioKindFragment

                _state.value = ViewState.default.copy(
                    isLoading = apiResult.isLoading(),
                    throwable = apiResult.errorOrNull(),
                    selectedGrade = selectedGrade,
                    // デフォルトは学期による選択
                    selectedTermCode = selectedAlnoVioKind?.term?.code
                        ?: AlnoVioTermCodeEnum.trimester,
                    selectedAlnoVioKind = selectedAlnoVioKind,
                    selectedExamStartDate = examData?.startDate,
                    selectedExamEndDate = examData?.endDate,
                    temporalState = examData?.temporalState
                )
            }
        }
    }

    /**
     * Plain setters. Nothing here checks the dates against each other or the kind against the
     * term.
     */
    fun selectGrade(grade: AlnoVioGradeSelectModalListItemFragment) {
        _state.update { it.copy(selectedGrade = grade) }
    }

    fun selectAlnoVioKind(alnoVioKind: AlnoVioKindFragment?) {
        _state.update { it.copy(selectedAlnoVioKind = alnoVioKind) }
    }

    fun selectExamStartDate(date: LocalDate) {
        _state.update { it.copy(selectedExamStartDate = date) }
    }

    fun selectExamEndDate(date: LocalDate) {
        _state.update { it.copy(selectedExamEndDate = date) }
    }

    /**
     * The kind is cleared only when the term really changes, so choosing the same term again keeps
     * the current kind.
     */
    fun selectTermCode(termCode: AlnoVioTermCodeEnum) {
        if (termCode != _state.value.selectedTermCode) {
            // 選択されていたテスト種類もクリアする
            selectAlnoVioKind(null)
        }
        _state.update { it.copy(selectedTermCode = termCode) }
    }

    /**
     * Reads the state values when the coroutine runs. The term code itself is not sent.
     */
    fun updateSchedule(
        shouldConfirmToRecreateMissions: Boolean = false
    ) {
        viewModelScope.launch {
            collectApiResult(apolloWrapper.updateSchedule(
                alnoVioId = alnoVioId,
                gradeCode = checkNotNull(_state.value.selectedGrade).code,
                alnoVioKindId = checkNotNull(_state.value.selectedAlnoVioKind).id,
                startDate = checkNotNull(_state.value.selectedExamStartDate),
                endDate = checkNotNull(_state.value.selectedExamEndDate),
                confirmedToRecreateMissions = shouldConfirmToRecreateMissions
            )) { apiResult ->
                val data = apiResult.dataOrNull()
                val result = data?.updateMyAlnoVioWithValidation
                val errorMessages = result?.errorMessages
                // A missing result counts as false, so each emission, including the loading one,
                // also hides a previously raised update dialog.
                val shouldConfirm = result?.shouldConfirmToRecreateMissions ?: false

                // Uses update to keep the selections. errorMessages becomes null whenever data is
                // absent, which clears old messages while the request is in flight.
                _state.update {
                    it.copy(
                        isLoading = apiResult.isLoading(),
                        throwable = apiResult.errorOrNull(),
                        validationErrorMessages = errorMessages,
                        shouldShowConfirmRecreateMissionsAlertDialogUpdate = shouldConfirm
                    )
                }

                // Fires only on an explicit true. A null result or false leaves events unchanged.
                if (result?.isSuccess == true) {
                    _events.value = EventWrapper(ScheduleEditEvent.EditSuccess)
                }
            }
        }
    }

    /**
     * Sends only the id and the confirmation flag through fetchSchedule, and reads the outcome
     * from deleteMyAlnoVioWithValidation. Validation messages are left untouched.
     */
    fun deleteSchedule(
        shouldConfirmToRecreateMissions: Boolean = false
    ) {
        viewModelScope.launch {
            collectApiResult(apolloWrapper.fetchSchedule(
                alnoVioId = alnoVioId,
                confirmedToRecreateMissions = shouldConfirmToRecreateMissions
            )) { apiResult ->
                val data = apiResult.dataOrNull()
                val result = data?.deleteMyAlnoVioWithValidation
                // As in updateSchedule, a missing result hides the delete dialog on every
                // emission.
                val shouldConfirm = result?.shouldConfirmToRecreateMissions ?: false

                _state.update {
                    it.copy(
                        isLoading = apiResult.isLoading(),
                        throwable = apiResult.errorOrNull(),
                        shouldShowConfirmRecreateMissionsAlertDialogDelete = shouldConfirm
                    )
                }

                // A DeleteSuccess replaces any earlier EditSuccess held in events.
                if (result?.isSuccess == true) {
                    _events.value = EventWrapper(ScheduleEditEvent.DeleteSuccess)
                }
            }
        }
    }

    /**
     * Only hides the dialog. Continuing requires calling updateSchedule(true).
     */
    fun dismissUpdateRecreateAlert() {
        _state.update { it.copy(shouldShowConfirmRecreateMissionsAlertDialogUpdate = false) }
    }

    /**
     * Only hides the dialog. Continuing requires calling deleteSchedule(true).
     */
    fun dismissDeleteRecreateAlert() {
        _state.update { it.copy(shouldShowConfirmRecreateMissionsAlertDialogDelete = false) }
    }
}
