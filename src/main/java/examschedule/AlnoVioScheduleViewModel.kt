/*
 * Drives a screen that lists upcoming and finished schedules, optionally after an automatic
 * insert. On creation it reads navigation arguments from the saved state. If auto-scheduling was
 * requested it runs the insert first. Only when the insert response says no confirmation is needed
 * does it emit a one-shot success event and start loading the schedules. All screen data lives in
 * one immutable ViewState held in a StateFlow, and every change goes through a copy-based update.
 */
package examschedule

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fragment.MyAlnoVioFragment
import app.support.EventWrapper
import app.support.collectApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AlnoVioScheduleViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val apolloWrapper: ExamScheduleApi
) : ViewModel() {
    /**
     * throwable holds the schedule-loading error, while insertAlnoVioAutomaticallyError holds only
     * the insert error, so the two failures can be shown and cleared separately.
     */
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val upcomingAlnoVioSchedules: List<MyAlnoVioFragment>?,
        val finishedAlnoVioSchedules: List<MyAlnoVioFragment>?,
        val showCloseButton: Boolean,
        val shouldShowConfirmRecreateMissionsAlertDialog: Boolean,
        val insertAlnoVioAutomaticallyError: Throwable?,
    ) {
        companion object {
            private val EMPTY = ViewState(
                isLoading = false,
                throwable = null,
                upcomingAlnoVioSchedules = null,
                finishedAlnoVioSchedules = null,
                showCloseButton = false,
                shouldShowConfirmRecreateMissionsAlertDialog = false,
                insertAlnoVioAutomaticallyError = null,
            )

            /**
             * Returns the same shared instance on every call; callers only ever derive new states
             * from it through copy.
             */
            fun empty(): ViewState = EMPTY
        }
    }

    private val viewStateMutable = MutableStateFlow(ViewState.empty())

    val viewState = viewStateMutable.asStateFlow()

    /**
     * Holds null until the first successful insert; each success assigns a new EventWrapper.
     */
    private val eventStateMutable = MutableStateFlow<EventWrapper<Event>?>(null)
    val events = eventStateMutable.asStateFlow()

    sealed class Event {
        data object InsertMyAlnoVioAutomaticallySuccess : Event()
    }

    fun hideRecreateMissionsDialog() {
        viewStateMutable.update {
            it.copy(shouldShowConfirmRecreateMissionsAlertDialog = false)
        }
    }

    fun clearInsertAlnoVioAutomaticallyError() {
        viewStateMutable.update {
            it.copy(insertAlnoVioAutomaticallyError = null)
        }
    }

    init {
        viewModelScope.launch {
            // A missing argument hides the close button.
            val showCloseButton = savedStateHandle.get<Boolean>("args_show_close_button") ?: false
            viewStateMutable.update {
                it.copy(showCloseButton = showCloseButton)
            }
            // The safe cast treats a missing or non-Boolean argument as not auto-scheduled, so no
            // insert runs.
            val autoScheduled = (savedStateHandle["args_auto_scheduled"] as? Boolean) == true
            if (autoScheduled){
                insertAlnoVioAutomatically(isRecreateClicked = false)
            }
        }
    }

    /**
     * Each call launches a new collection of fetchWithFlag. The flag is passed through unchanged.
     */
    fun insertAlnoVioAutomatically(isRecreateClicked: Boolean) {
        viewModelScope.launch {
            collectApiResult(
                apolloWrapper.fetchWithFlag(isRecreateClicked)
            ) {
                // Every emission overwrites the loading flag, dialog flag and insert error.
                // Missing data or a missing flag resets the dialog flag to false.
                viewStateMutable.update { state ->
                    state.copy(
                        isLoading = it.isLoading(),
                        shouldShowConfirmRecreateMissionsAlertDialog = it.dataOrNull()
                            ?.insertMyAlnoVioAutomatically
                            ?.shouldConfirmToRecreateMissions ?: false,
                        insertAlnoVioAutomaticallyError = it.errorOrNull()
                    )
                }

                // A true shouldConfirmToRecreateMissions shows the confirm dialog; a false one
                // means the insert finished, so report success and load the schedules.
                val isQueryComplete = it.dataOrNull() != null &&
                        it.dataOrNull()
                            ?.insertMyAlnoVioAutomatically
                            ?.shouldConfirmToRecreateMissions == false

                // Data with a true flag shows the dialog and emits nothing. Data with a false flag
                // emits success and loads the schedules. A null flag or no data does neither.
                if (isQueryComplete) {
                    eventStateMutable.value = EventWrapper(Event.InsertMyAlnoVioAutomaticallySuccess)
                    // Starts a separate coroutine, so each success adds another schedule
                    // collector.
                    observeSchedules()
                }
            }
        }
    }

    fun observeSchedules() {
        viewModelScope.launch {
            collectApiResult(
                apolloWrapper.fetchDefault()
            ) { result ->
                viewStateMutable.update {
                    // When a result has no data, both lists become null. Finished schedules are
                    // sorted newest startDate first, while upcoming ones keep the order of the
                    // response.
                    it.copy(
                        isLoading = result.isLoading(),
                        throwable = result.errorOrNull(),
                        upcomingAlnoVioSchedules = result.dataOrNull()
                            ?.myUpcomingRegularExams
                            ?.map { schedule -> schedule.myAlnoVioFragment },
                        finishedAlnoVioSchedules = result.dataOrNull()
                            ?.myFinishedRegularExams
                            ?.map { schedule -> schedule.myAlnoVioFragment }
                            ?.sortedByDescending { schedule -> schedule.startDate }
                    )
                }
            }
        }
    }
}
