/*
 * Loads the missions of one series, tracks which one the user has picked, and saves that pick
 * through MissionRepository. Every change goes into a single ViewState in a MutableStateFlow, so
 * the loading flag, error and data are replaced together. A separate flow carries a
 * StartMissionUpdated event after a successful save. The seriesCode comes from arguments read once
 * from SavedStateHandle. The intended order is loadLessons, then selectLesson, then
 * updateRecommendedLessons.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.EventWrapper
import app.support.collectApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import startmission.StartMissionListItemFragment as MissionData
import startmission.SelectedStartMissionFragment

@HiltViewModel
class MissionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: MissionRepository,
) : ViewModel() {
    private val args = BrivoZoArgs(savedStateHandle)

    sealed interface MissionEvent {
        data object StartMissionUpdated : MissionEvent
    }

    sealed interface MissionUiError {
        data class RequestDataError(
            val throwable: Throwable,
        ) : MissionUiError

        data class UpdateRecommendedLessonsError(
            val throwable: Throwable,
        ) : MissionUiError
    }

    data class ViewState(
        val isLoading: Boolean,
        val error: MissionUiError?,
        val data: List<MissionData>?,
        val selectedLesson: SelectedStartMissionFragment?,
        val args: BrivoZoArgs,
    ) {
        /**
         * True only when a selection exists and differs from the choice findSelectedChoice gives
         * for the loaded data. While data is still null, any non-null selection counts as changed,
         * because it is compared with null.
         */
        val isSelectionChanged: Boolean
            get() {
                val selected = selectedLesson ?: return false
                return selected != data?.findSelectedChoice()
            }

        companion object {
            fun initial(args: BrivoZoArgs): ViewState {
                return ViewState(
                    isLoading = false,
                    error = null,
                    data = null,
                    selectedLesson = null,
                    args = args,
                )
            }
        }
    }

    private val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.initial(args))
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * Holds the StartMissionUpdated event wrapped in EventWrapper; it stays null until the first
     * update that returns data.
     */
    private val mutableError: MutableStateFlow<EventWrapper<MissionEvent>?> = MutableStateFlow(null)
    val error: StateFlow<EventWrapper<MissionEvent>?> = mutableError.asStateFlow()

    /**
     * Clears only the error; data, selection and the loading flag are left as they are.
     */
    fun resetState() {
        mutableState.update { it.copy(error = null) }
    }

    fun loadLessons() {
        viewModelScope.launch {
            collectApiResult(apolloWrapper.fetchMissionsBySeries(seriesCode = args.seriesCode)) { apiResult ->
                mutableState.update { state ->
                    val lessons = apiResult.dataOrNull()
                    // Each emission replaces isLoading, error and data. An existing selectedLesson
                    // takes priority over the one derived from the response, so a reload does not
                    // overwrite the user's pick.
                    state.copy(
                        isLoading = apiResult.isLoading,
                        error = apiResult.errorOrNull()?.let { error ->
                            MissionUiError.RequestDataError(error)
                        },
                        data = lessons,
                        selectedLesson = state.selectedLesson ?: lessons?.findSelectedChoice(),
                    )
                }
            }
        }
    }

    fun updateRecommendedLessons() {
        // If the selection, its lesson code or its topic code is missing, the method returns
        // silently and no request is started.
        val selected = state.value.selectedLesson ?: return
        val lessonCode = selected.lesson?.code ?: return
        val topicCode = selected.elementaryTopic?.code ?: return
        viewModelScope.launch {
            collectApiResult(
                apolloWrapper.updateMissionSetting(
                    lessonCode = lessonCode,
                    topicCode = topicCode,
                    seriesCode = args.seriesCode,
                ),
            ) { apiResult ->
                mutableState.update {
                    it.copy(
                        isLoading = apiResult.isLoading,
                        error = apiResult.errorOrNull()?.let { throwable ->
                            MissionUiError.UpdateRecommendedLessonsError(throwable)
                        },
                    )
                }
                // Emissions without data only update the state; an emission that carries data also
                // publishes the event, after the state update.
                if (apiResult.dataOrNull() != null) {
                    mutableError.value = EventWrapper(MissionEvent.StartMissionUpdated)
                }
            }
        }
    }

    /**
     * Changes only the in-memory selection; nothing is saved until updateRecommendedLessons runs.
     */
    fun selectLesson(lesson: SelectedStartMissionFragment) {
        mutableState.update { it.copy(selectedLesson = lesson) }
    }
}
