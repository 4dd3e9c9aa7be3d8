/*
 * Keeps the state of the schoolbook-series screen in one StateFlow, which starts from
 * ViewState.empty. loadCourses fetches the series, maps them through toCourseItems and writes
 * loading, error and data into that state. updateMySchoolbookSeries builds the full set of choices
 * with one subject changed and sends it. When that succeeds, it raises the saved dialog and calls
 * loadCourses again. selectSubjectType only changes which subjects getCoursesForSelectedSubject
 * returns.
 */
package app.mitavo

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.elementary.report.SchoolbookSeriesFragment
import app.graphql.operations.AlnoVioCoursesQuery
import app.mission.AlnoVioCoursesBySubject
import app.mission.AlnoVioCoursesBySubject.SchoolbookSelectedState
import app.support.LoadState
import app.support.collectApiResult
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AlnoVioViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: SchoolbookSeriesRepository,
) : ViewModel() {
    /**
     * showCloseButton comes from the "arg_show_close_button" saved-state entry and falls back to
     * false when that entry is absent.
     */
    private val mutableState = MutableStateFlow(
        ViewState.empty.copy(
            showCloseButton = savedStateHandle.get<Boolean>("arg_show_close_button") ?: false
        )
    )

    val state = mutableState.asStateFlow()

    fun loadCourses() {
        viewModelScope.launch {
            collectApiResult(
                apiResult = apolloWrapper.getSeries(),
                block = { loadState ->
                    mutableState.update {
                        // Every emission overwrites all four fields. An emission with no data sets
                        // the list to empty and myUpcomingAlnoVio to null, so earlier results are
                        // cleared while a reload is in progress.
                        it.copy(
                            isLoading = loadState.isLoading,
                            throwable = loadState.errorOrNull,
                            alnoVioCoursesBySubjectList = loadState.dataOrNull?.toCourseItems() ?: emptyList(),
                            myUpcomingAlnoVio = loadState.dataOrNull?.myUpcomingAlnoVio,
                        )
                    }
                }
            )
        }
    }

    /**
     * Triggers no fetch; it only changes the filter that getCoursesForSelectedSubject applies.
     */
    fun selectSubjectType(selectedSubjectType: SubjectType) {
        mutableState.update { it.copy(selectedSubjectType = selectedSubjectType) }
    }

    fun updateMySchoolbookSeries(
        subjectCode: SubjectCode,
        schoolbookSeries: SchoolbookSeriesFragment?,
        notApplicable: Boolean?,
    ) {
        // Returns without sending anything while the list is empty, for example before the first
        // load has delivered data.
        val courses = mutableState.value.alnoVioCoursesBySubjectList
            .takeIf { it.isNotEmpty() }
            ?: return

        // updatedCourses is never written back to state. The list on screen changes only through
        // the reload that follows a successful save.
        val updatedCourses = courses.map { course ->
            if (course.subjectFragment.code == subjectCode) {
                // A series takes precedence over notApplicable. With no series and notApplicable
                // false or null, the subject becomes NotRegistered.
                when {
                    schoolbookSeries != null -> course.copy(selectedState = SchoolbookSelectedState.Selected(schoolbookSeries.code))
                    notApplicable == true -> course.copy(selectedState = SchoolbookSelectedState.NotApplicable)
                    else -> course.copy(selectedState = SchoolbookSelectedState.NotRegistered)
                }
            } else {
                course
            }
        }
        // Example: subject A is Selected("S1"), B is NotApplicable and C is NotRegistered. Then
        // selectedCodes is ["S1"] and notApplicableSubjectCodes is [B's code]. C appears in
        // neither list.
        val selectedCodes = updatedCourses.map {
            (it.selectedState as? SchoolbookSelectedState.Selected)?.code
        }.filterNotNull()
        val notApplicableSubjectCodes = updatedCourses.filter { it.selectedState is SchoolbookSelectedState.NotApplicable }.map { it.subjectFragment.code }

        viewModelScope.launch {
            collectApiResult(
                apiResult = apolloWrapper.fetchFilteredSeries(
                    schoolbookSeriesCodes = selectedCodes,
                    schoolbookSeriesNotApplicableSubjectCodes = notApplicableSubjectCodes
                ),
                block = { loadState ->
                    val isContent = loadState is LoadState.Content<*>
                    mutableState.update {
                        // Errors are wrapped together with this call's arguments.
                        // showProfileSavedDialog is true only on a Content emission and false on
                        // every other emission of this call. loadCourses leaves that flag
                        // unchanged.
                        it.copy(
                            isLoading = loadState.isLoading,
                            throwable = loadState.errorOrNull?.let { error ->
                                ViewState.UpdateMySchoolbookSeriesError(
                                    error,
                                    subjectCode,
                                    schoolbookSeries,
                                    notApplicable
                                )
                            },
                            showProfileSavedDialog = isContent,
                        )
                    }
                    // Reload the courses once the update has been saved
                    if (isContent) {
                        // Starts a separate coroutine for the fetch, so this block does not wait
                        // for the reload.
                        loadCourses()
                    }
                },
            )
        }
    }

    data class ViewState(
        val alnoVioCoursesBySubjectList: List<AlnoVioCoursesBySubject>,
        val myUpcomingAlnoVio: AlnoVioCoursesQuery.MyUpcomingAlnoVio?,
        val selectedSubjectType: SubjectType,
        val isLoading: Boolean,
        val throwable: Throwable?,
        val showCloseButton: Boolean,
        val showProfileSavedDialog: Boolean,
    ) {
        /**
         * Matches each subject's type against selectedSubjectType, which is MAIN in the empty
         * state.
         */
        fun getCoursesForSelectedSubject(): List<AlnoVioCoursesBySubject> {
            return alnoVioCoursesBySubjectList.filter { it.subjectFragment.type == selectedSubjectType }
        }

        companion object {
            val empty = ViewState(
                alnoVioCoursesBySubjectList = emptyList(),
                myUpcomingAlnoVio = null,
                selectedSubjectType = SubjectType.MAIN,
                isLoading = false,
                throwable = null,
                showCloseButton = false,
                showProfileSavedDialog = false,
            )
        }

        /**
         * Passes the original error as the Exception cause. It is stored in ViewState.throwable,
         * so readers can tell a failed update apart from a failed load.
         */
        data class UpdateMySchoolbookSeriesError(
            val throwable: Throwable,
            val subjectCode: SubjectCode,
            val schoolbookSeries: SchoolbookSeriesFragment?,
            val notApplicable: Boolean?,
        ) : Exception(throwable)
    }
}
