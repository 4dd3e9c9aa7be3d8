/*
 * Keeps the screen state for the schoolbook series of one subject and exposes it as a read-only
 * StateFlow. loadSchoolbookSeries cancels any earlier load, then collects the repository's results
 * in viewModelScope, turning each result state into a fresh ViewState.
 */
package schoolbook.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.graphql.operations.SchoolbookSeriesListBySubjectQuery
import app.support.collectApiResult
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SchoolbookSeriesViewModel @Inject constructor(
        private val apolloWrapper: SchoolbookRepository
) : ViewModel() {

    data class ViewState(
            val isLoading: Boolean,
            val throwable: Throwable?,
            val schoolbookSeriesBySubject: List<SchoolbookSeriesListBySubjectQuery.SchoolbookSeriesListBySubject>?,
    ){
        companion object {
            /**
             * Idle, error-free and data-free, so a screen can tell "nothing loaded yet" apart from
             * a load in progress.
             */
            private val EMPTY = ViewState(
                    isLoading = false,
                    throwable = null,
                    schoolbookSeriesBySubject = null
            )
            val empty: ViewState
                get() = EMPTY
        }

    }

    /**
     * Seeded with the empty state so collectors get a value before any load starts.
     */
    private val mutableViewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.empty)
    val viewStateFlow: StateFlow<ViewState> = mutableViewState.asStateFlow()


    /**
     * Null until the first load.
     */
    private var loadJob: Job? = null

    /**
     * Each call cancels any earlier collection before starting a new one, so only the latest
     * subject updates the state.
     */
    fun loadSchoolbookSeries(subjectCode: SubjectCode) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Every emitted state replaces the whole ViewState, so data from an earlier state is
            // lost whenever dataOrNull returns null.
            collectApiResult(apolloWrapper.loadSchoolbooks(subjectCode)) { state ->
                mutableViewState.value = ViewState(
                        isLoading = state.isLoading,
                        throwable = state.errorOrNull(),
                        schoolbookSeriesBySubject = state.dataOrNull()
                )
            }
        }
    }
}
