/*
 * Loads one subject's course list and the user's registered schoolbook series, and publishes
 * everything as a single immutable ViewState through a StateFlow. loadCourseList collects the
 * repository's observeCourses result and rebuilds the whole state on each emission. selectGrade
 * and updateSchoolbookSeries run one request each and merge its LoadState into the current state
 * with copy. updateSchoolbookSeries reads courseListData from the current state, so it does
 * nothing until a load has delivered data. Errors stay in throwable until clearLoading resets
 * them.
 */
package courseList

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.elementary.report.SchoolbookSeriesFragment
import app.elementary.report.SubjectFragment
import feature.learning.subject.GradeListModalItemFragment
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.graphql.operations.CoursesWithCategoriesQuery as SchoolbookSeriesQuery
import app.schoolbook.state.SeriesState
import app.support.LoadState
import app.support.collectApiResult
import app.support.collectInScope as observeApiResult

@HiltViewModel
class SchoolbookViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: CourseListRepository,
) : ViewModel() {
    /**
     * requireNotNull throws IllegalArgumentException during construction if the saved state has no
     * value under this key.
     */
    private val subjectCode: SubjectCode =
        requireNotNull(savedStateHandle["arg_subject_code"])
    /**
     * Starts from INITIAL, where shouldShowSchoolbookRegisterGuide is true, so the guide flag is
     * true before any data arrives.
     */
    private val mutableState = MutableStateFlow(ViewState.INITIAL)
    val uiState = mutableState.asStateFlow()

    fun selectGrade(selectedGrade: GradeListModalItemFragment) {
        viewModelScope.launch {
            // Each LoadState is merged with copy, which leaves showProfileSavedDialog and the
            // guide flag as they were. selectedGrade is set to the argument even while loading or
            // after an error.
            collectApiResult(apolloWrapper.getCourses(subjectCode, selectedGrade.code)) {
                mutableState.update { viewState ->
                    viewState.copy(
                        isLoading = it.isLoading,
                        throwable = it.errorOrNull,
                        selectedGrade = selectedGrade,
                        courseListData = it.dataOrNull
                    )
                }
            }
        }
    }

    fun loadCourseList() {
        viewModelScope.launch {
            observeApiResult(apolloWrapper.observeCourses(subjectCode)) {
                // Builds a fresh ViewState rather than copying, so showProfileSavedDialog is reset
                // to false. In the data pair, first is the grade and second is the query data.
                // While loading or on error dataOrNull is null, so the guide flag becomes false.
                mutableState.value = ViewState(
                    isLoading = it.isLoading,
                    throwable = it.errorOrNull,
                    selectedGrade = it.dataOrNull?.first,
                    courseListData = it.dataOrNull?.second,
                    showProfileSavedDialog = false,
                    shouldShowSchoolbookRegisterGuide = it.dataOrNull?.let { data ->
                        data.first.code.run { this != "g6" } && isSubjectEnrolled(data.second, subjectCode)
                    } ?: false,
                )
            }
        }
    }

    /**
     * This subjectCode parameter shadows the property of the same name and picks the one subject
     * to change.
     */
    fun updateSchoolbookSeries(
        subjectCode: SubjectCode,
        schoolbookSeries: SchoolbookSeriesFragment?,
        notApplicable: Boolean?,
    ) {
        // If courseListData or its registered series list is null, the method returns without
        // sending a request.
        mutableState.value.courseListData?.registeredSchoolbookSeries?.let { list ->
            val updatedSeries: Map<SubjectFragment, SeriesState> = groupBySeries(list)
                .mapValues { (subject, seriesState) -> // 選択中の科目だけを更新（変更）
                    if (subjectCode == subject.code) {
                        // A given series wins over notApplicable. Series null with notApplicable
                        // true gives Pending; series null with notApplicable false or null gives
                        // Enrolled.
                        when {
                            schoolbookSeries != null -> SeriesState.Selected(schoolbookSeries)
                            notApplicable == true -> SeriesState.Pending
                            else -> SeriesState.Enrolled
                        }
                    } else seriesState
                }
            // Only Selected subjects contribute series codes, and Enrolled subjects appear in
            // neither list sent to the repository.
            val enrolledSeriesCodes: List<String> = updatedSeries
                .mapNotNull { (_, v) ->
                    (v as? SeriesState.Selected)?.series?.code
                }

            val pendingSubjectCodes: List<SubjectCode> = updatedSeries
                .filterValues { state -> // Pending の科目だけ残す
                    state is SeriesState.Pending
                }.map { entry -> entry.key.code }

            viewModelScope.launch {
                // The dialog flag becomes true only on a Content state. An error is wrapped
                // together with the original arguments so they can be read back from the state.
                collectApiResult(apolloWrapper.getSchoolbookSeries(enrolledSeriesCodes, pendingSubjectCodes)) {
                    mutableState.update { viewState ->
                        viewState.copy(
                            isLoading = it.isLoading,
                            throwable = it.errorOrNull?.let { throwable ->
                                ViewState.UpdateMySchoolbookSeriesError(
                                    throwable,
                                    subjectCode,
                                    schoolbookSeries,
                                    notApplicable
                                )
                            },
                            showProfileSavedDialog = it is LoadState.Content<*>,
                        )
                    }
                }
            }
        }
    }

    fun clearLoading() {
        // Resets only throwable; isLoading and the other fields keep their values.
        mutableState.update {
            it.copy(throwable = null)
        }
    }

    /**
     * 科目ごとの SeriesState の Map にする
     * とくに無しの場合は SeriesState.Pending となる
     */
    fun groupBySeries(
        schoolbookSeriesList: List<SchoolbookSeriesQuery.RegisteredSchoolbookSeries>
    ): Map<SubjectFragment, SeriesState> {
        // Entries matching none of the three variants are dropped. If two entries share a subject
        // key, toMap keeps the last one.
        return schoolbookSeriesList.mapNotNull {
            when {
                it.onNotRegisteredSchoolbookSeries != null -> { // 未登録
                    val notRegistered = it.onNotRegisteredSchoolbookSeries
                    notRegistered.subject.subjectFragment to SeriesState.Enrolled
                }
                it.onNotApplicableSchoolbookSeries != null -> { // とくに無し
                    val notApplicable = it.onNotApplicableSchoolbookSeries
                    notApplicable.subject.subjectFragment to SeriesState.Pending
                }
                it.onSchoolbookSeries != null -> { // 登録済みの教科書シリーズ
                    val schoolbookSeries = it.onSchoolbookSeries
                    schoolbookSeries.schoolbookSeriesFragment.subject.subjectFragment to
                            SeriesState.Selected(schoolbookSeries.schoolbookSeriesFragment)
                }
                else -> null
            }
        }.toMap()
    }

    // 未登録の教科書シリーズにこの教科が含まれているかチェック
    private fun isSubjectEnrolled(data: SchoolbookSeriesQuery.Data, code: SubjectCode): Boolean {
        // Returns true when at least one not-registered entry's subject code equals code; an empty
        // list gives false.
        return data.registeredSchoolbookSeries.any {
            it.onNotRegisteredSchoolbookSeries?.subject?.subjectFragment?.code == code
        }
    }

    /**
     * ViewModelが公開するUI状態。そして変更があるたびに、操作や理由に関わらず、
     * [SchoolbookViewModel]はこのクラスのインスタンス全体を公開します。
     */
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val selectedGrade: GradeListModalItemFragment?,
        val courseListData: SchoolbookSeriesQuery.Data?,
        val showProfileSavedDialog: Boolean,
        val shouldShowSchoolbookRegisterGuide: Boolean,
    ) {
        /**
         * Passes the cause to Exception, so the original error stays reachable through cause.
         */
        data class UpdateMySchoolbookSeriesError(
            private val throwable: Throwable,
            val subjectCode: SubjectCode,
            val schoolbookSeries: SchoolbookSeriesFragment?,
            val notApplicable: Boolean?,
        ) : Exception(throwable)

        companion object {
            /**
             * The state used before any load has completed.
             */
            val INITIAL = ViewState(
                isLoading = false,
                throwable = null,
                selectedGrade = null,
                courseListData = null,
                showProfileSavedDialog = false,
                shouldShowSchoolbookRegisterGuide = true,
            )
        }
    }
}
