/*
 * Holds the series chosen per subject on the confirmation screen and submits it. Callers first
 * supply the selection through updateSelectedSeries. confirmSelection then splits it into series
 * codes and pending subject codes and calls the wrapper. It mirrors loading and error into the
 * state flow and, on success, publishes a done event.
 */
package schoolbook

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.elementary.report.SubjectFragment as SubjectInfo
import app.support.EventWrapper
import app.support.LoadState
import app.support.collectApiResult
import app.schoolbook.state.SeriesState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SchoolbookSeriesViewModel @Inject constructor(
    private val apolloWrapper: SchoolbookSeriesApiWrapper
) : ViewModel() {
    /**
     * Starts empty, so selectedSchoolbookSeries stays null until updateSelectedSeries runs.
     */
    private val mutableState = MutableStateFlow(ViewState.empty)
    val state = mutableState.asStateFlow()

    /**
     * Stays null until the first successful submission; each success sets a new wrapper.
     */
    private val mutableDoneEvent = MutableStateFlow<EventWrapper<UiEvent>?>(null)
    val doneEvent = mutableDoneEvent.asStateFlow()

    sealed class UiEvent {
        data object SchoolbookSeriesUpdated : UiEvent()
    }

    data class ViewState(
        val isLoading: Boolean,
        val selectedSchoolbookSeries: List<Pair<SubjectInfo, SeriesState>>?,
        val throwable: Throwable?
    ) {
        companion object {
            val empty =
                ViewState(isLoading = false, selectedSchoolbookSeries = null, throwable = null)
        }
    }

    /**
     * Replaces any earlier selection and keeps the map's insertion order as a list of pairs;
     * loading and error fields are left untouched.
     */
    fun updateSelectedSeries(data: LinkedHashMap<SubjectInfo, SeriesState>) {
        mutableState.update { state ->
            state.copy(selectedSchoolbookSeries = data.map { entry -> entry.key to entry.value })
        }
    }

    /**
     * Resets only the stored error; the selection and loading flag are kept.
     */
    fun clearSelectedSeries() {
        mutableState.update { state ->
            state.copy(throwable = null)
        }
    }

    /**
     * Does nothing while no selection has been supplied. Example: subject A Selected with series
     * code "s1", B Pending, C in another state gives codes ["s1"] and not-applicable [B's code]; C
     * is sent in neither list.
     */
    fun confirmSelection() {
        val mapped = mutableState.value.selectedSchoolbookSeries

        if (mapped != null) {
            // codes of the series chosen for each subject
            val selectedSerie = mapped.mapNotNull { triple ->
                (triple.second as? SeriesState.Selected)?.series?.code
            }

            // subjects still pending are sent as not applicable; the state is read again here
            val notApplicationSubjectCode = mutableState.value.selectedSchoolbookSeries
                ?.filter { it.second is SeriesState.Pending }
                ?.map { triple -> triple.first.code }
                ?: return

            viewModelScope.launch {
                collectApiResult(
                    apolloWrapper.fetchSchoolbookSeries(
                        selectedSerie,
                        notApplicationSubjectCode
                    )
                ) {
                    // Runs for each load state the call emits, so isLoading and throwable follow
                    // the request through loading, error and content.
                    mutableState.update { state ->
                        state.copy(
                            isLoading = it.isLoading(),
                            throwable = it.errorOrNull(),
                        )
                    }

                    // Only a content result signals completion; loading and error states never set
                    // the done event.
                    if (it is LoadState.Content) {
                        val event = UiEvent.SchoolbookSeriesUpdated
                        mutableDoneEvent.value = EventWrapper(event)
                    }
                }
            }
        }
    }

}
