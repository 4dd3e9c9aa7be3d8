/*
 * Holds the screen state for picking a schoolbook series per subject. On creation it fetches the
 * registered schoolbooks and turns them into an ordered map from subject to SeriesState. The
 * select, deselect and put calls then change one subject's entry, and each replaces the whole
 * state with a fresh copy of the map. Loading one subject's series fills schoolbookSeriesBySubject
 * and emits an event when content arrives. State and events are exposed only as read-only
 * StateFlows.
 */
package app.schoolbook

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.elementary.report.SchoolbookSeriesFragment
import app.elementary.report.SubjectFragment
import app.graphql.operations.SchoolbookData
import app.graphql.operations.SchoolbookSeriesListBySubjectQuery
import app.schoolbook.state.SeriesState
import app.support.EventWrapper
import app.support.LoadState
import app.support.collectApiResult
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SchoolbookSeriesViewModel @Inject constructor(
  private val apolloWrapper: SchoolbookRepository,
) : ViewModel() {
  private val mutableViewState = MutableStateFlow(ViewState.getInitialState())
  val viewState = mutableViewState.asStateFlow()

  private val mutableEvents = MutableStateFlow<EventWrapper<Event>?>(null)
  val events = mutableEvents.asStateFlow()

  sealed class Event {
    data object SchoolbookSeriesBySubjectFetched : Event()
  }

  data class ViewState(
    val isLoading: Boolean,
    val throwable: Throwable?,
    val orderedSelectedStateMap: LinkedHashMap<SubjectFragment, SeriesState>?,
    val schoolbookSeriesBySubject: List<SchoolbookSeriesListBySubjectQuery.SchoolbookSeriesListBySubject>?,
  ) {
    /**
     * A null map gives false, while an empty map gives true because no entry is Loading.
     */
    fun allSubjectsLoaded() = orderedSelectedStateMap?.all {
      it.value !is SeriesState.Loading
    } ?: false

    companion object {
      private val initialState = ViewState(
        isLoading = false,
        throwable = null,
        orderedSelectedStateMap = null,
        schoolbookSeriesBySubject = null,
      )

      fun getInitialState() = initialState
    }
  }

  init {
    fetchSchoolbooks()
  }

  fun fetchSchoolbooks() {
    viewModelScope.launch {
      collectApiResult(apolloWrapper.fetchSchoolbooks()) {
        // Each emission replaces the whole state, so the map is rebuilt from the fetched list and
        // any earlier selections are dropped.
        mutableViewState.value = ViewState(
          isLoading = it.isLoading,
          throwable = it.errorOrNull(),
          orderedSelectedStateMap = it.dataOrNull()?.let { list ->
            buildSeriesMap(list)
          },
          schoolbookSeriesBySubject = null,
        )
      }
    }
  }

  private var seriesJob: Job? = null

  /**
   * Cancels any earlier subject's load first, so only the latest subject updates the state.
   */
  fun loadSeriesForSubject(subjectCode: SubjectCode) {
    seriesJob?.cancel()
    seriesJob = viewModelScope.launch {
      collectApiResult(apolloWrapper.fetchSchoolbooksBySubject(subjectCode)) {
        // Copying the previous state keeps orderedSelectedStateMap, unlike fetchSchoolbooks, which
        // rebuilds it.
        mutableViewState.update { prev ->
          prev.copy(
            isLoading = it.isLoading,
            throwable = it.errorOrNull(),
            schoolbookSeriesBySubject = it.dataOrNull(),
          )
        }
        // Only a Content result raises the event, so loading or failed emissions update the state
        // without notifying.
        if (it is LoadState.Content) {
          mutableEvents.value = EventWrapper(Event.SchoolbookSeriesBySubjectFetched)
        }
      }
    }
  }

  fun getFirstSubjectName(): String {
    // Returns an empty string when there is no list, the list is empty or the first entry has no
    // subject along the chain.
    return mutableViewState.value.schoolbookSeriesBySubject?.firstOrNull()?.schoolbookSeriesFragment?.subject?.subjectFragment?.name ?: ""
  }

  fun selectSubject(subject: SubjectFragment) {
    // Needs fetchSchoolbooks to have built the map first, or the !! throws. The copy leaves the
    // previous state's map untouched, and a reassigned key keeps its place in insertion order.
    val newOrderedSelectedMap = LinkedHashMap(mutableViewState.value.orderedSelectedStateMap!!)
    // Pendingに変更
    newOrderedSelectedMap[subject] = SeriesState.Pending

    // Starting from the initial state clears isLoading, throwable and schoolbookSeriesBySubject.
    mutableViewState.value = ViewState.getInitialState().copy(
      orderedSelectedStateMap = newOrderedSelectedMap,
    )
  }

  fun deselectSubject(subject: SubjectFragment) {
    val newOrderedSelectedMap = LinkedHashMap(mutableViewState.value.orderedSelectedStateMap!!)
    // Enrolledに変更
    newOrderedSelectedMap[subject] = SeriesState.Enrolled

    mutableViewState.value = ViewState.getInitialState().copy(
      orderedSelectedStateMap = newOrderedSelectedMap,
    )
  }

  fun putSchoolbookSeries(schoolbookSeries: SchoolbookSeriesFragment) {
    val newOrderedSelectedMap = LinkedHashMap(mutableViewState.value.orderedSelectedStateMap!!)
    // Keyed by the series' own subject, so it overwrites that subject's entry, or appends it at
    // the end if the subject was not already in the map.
    newOrderedSelectedMap[schoolbookSeries.subject.subjectFragment] =
      SeriesState.Selected(schoolbookSeries)

    mutableViewState.value = ViewState.getInitialState().copy(
      orderedSelectedStateMap = newOrderedSelectedMap,
    )
  }

  private fun buildSeriesMap(
    schoolbooks: List<SchoolbookData.RegisteredSchoolbookSeries>,
  ): LinkedHashMap<SubjectFragment, SeriesState> {
    return LinkedHashMap<SubjectFragment, SeriesState>(schoolbooks.size).apply {
      putAll(
        schoolbooks.mapNotNull {
          // The subject comes from whichever variant is present, and entries with none are
          // dropped.
          val subjectFragment = it.onNotRegisteredSchoolbookSeries?.subject?.subjectFragment
            ?: it.onNotApplicableSchoolbookSeries?.subject?.subjectFragment
            ?: it.onSchoolbookSeries?.subject?.subjectFragment ?: return@mapNotNull null
          // Only a not-registered series with a preset starts as Selected. For example, math not
          // registered with preset P and science as a plain series give {math: Selected(P),
          // science: Loading}.
          val seriesState = it.onNotRegisteredSchoolbookSeries
            ?.presetSchoolbookSeries
            ?.schoolbookSeriesFragment
            ?.let { item ->
              SeriesState.Selected(item)
            } ?: SeriesState.Loading
          subjectFragment to seriesState
        }
      )
    }
  }
}
