/*
 * Drives a subject-and-grade picker: it loads the subject list, derives a starting selection from
 * it, then loads topics for that selection. An emission on reloadTrigger fetches subjects, and
 * each subjects state pushes a selection (or null) into selectionTrigger, which topicListFlow
 * turns into a topic fetch. uiState merges selection, subjects, topics and the dialog flag into
 * one ViewState, and its scan step decides whether topic data from the previous state is kept. The
 * public functions read uiState.value and emit new selections or reloads from viewModelScope.
 */
package subjectselect

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.elementary.query.MyElementarySubjectsAndGradesQuery
import app.elementary.query.TopicListQuery
import app.support.LoadState
import app.support.StateFlows.toStateFlow
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class SubjectSelectViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: TopicRepository
) : ViewModel() {
    private val subjectCode: ElementarySubjectCode = TopicListArgs(savedStateHandle).subjectCode
    private val gradeCode = TopicListArgs(savedStateHandle).gradeCode
    /**
     * Has no replay, so an emission reaches only a collector that is active at that moment;
     * loadSelection uses it to start a subjects fetch.
     */
    private val reloadTrigger = MutableSharedFlow<Unit>()
    /**
     * replay = 1 gives topicListFlow and the combine in uiState, which collect this flow
     * separately, the latest selection even if they subscribe after it was emitted. As a
     * SharedFlow it also delivers a value equal to the previous one, which loadSelection relies on
     * to refetch topics.
     */
    private val selectionTrigger = MutableSharedFlow<
        Pair<
            MyElementarySubjectsAndGradesQuery.ElementaryAllSubject,
            String
            >?
        >(replay = 1)
    /**
     * transformLatest cancels a running subjects fetch when a new reload arrives.
     */
    private val subjectsState = reloadTrigger.transformLatest() {
        emitAll(
            apolloWrapper
                .fetchSubjects()
                .flow
                .toStateFlow()
                .onEach { state ->
                    val data = state.dataOrNull
                    // Loading and error states clear the selection, so topicListFlow emits empty
                    // content instead of fetching.
                    if (data == null) {
                        selectionTrigger.emit(null)
                    } else {
                        // Falls back to the first subject when subjectCode matches none; an empty
                        // list makes first() throw.
                        val subject =
                            data.elementaryAllSubjects.find { it.code == subjectCode }
                                ?: data.elementaryAllSubjects.first()
                        var grade =
                            data.lowerElementaryGrades.find { it.code == data.myGrade.code }?.code
                                ?: data.lowerElementaryGrades.first().code
                        // The grade from the arguments overrides the default only when it matches
                        // a listed grade: with myGrade G3 listed and gradeCode G5 listed, G5 is
                        // chosen; with gradeCode G9 not listed, G3 stays.
                        if (gradeCode != null) {
                            data.lowerElementaryGrades.find { it.code == gradeCode }?.let {
                                grade = it.code
                            }
                        }
                        selectionTrigger.emit(
                            subject to grade
                        )
                    }
                }
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        LoadState.Loading
    )
    /**
     * A new selection cancels the previous topic fetch; fetchTopics takes the grade code first and
     * the subject code second.
     */
    private val topicListFlow: Flow<LoadState<TopicListQuery.Data?>> =
        selectionTrigger.transformLatest() { state ->
            if (state == null) {
                // Emits content holding null so that combine still receives a value and the view
                // is not left loading.
                emitAll(
                    flowOf<LoadState<TopicListQuery.Data?>>(LoadState.Content(null))
                )
            } else {
                emitAll(
                    apolloWrapper.fetchTopics(state.second, state.first.code).flow.toStateFlow()
                )
            }
        }

    private val showGuideToAya = MutableStateFlow(false)

    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val subjects: List<MyElementarySubjectsAndGradesQuery.ElementaryAllSubject>?,
        val grades: List<MyElementarySubjectsAndGradesQuery.LowerElementaryGrade>?,
        val selectedSubject: MyElementarySubjectsAndGradesQuery.ElementaryAllSubject?,
        val selectedGrade: String?,
        val topicListData: TopicListQuery.Data?,
        val showGuideToAyaDialog: Boolean,
        val subjectCoursesState: AvailabilityState?
    ) {
        companion object {
            /**
             * Shared initial state; getEmpty returns this same instance every time.
             */
            private val EMPTY = ViewState(
                isLoading = false,
                throwable = null,
                subjects = null,
                grades = null,
                selectedSubject = null,
                selectedGrade = null,
                topicListData = null,
                showGuideToAyaDialog = false,
                subjectCoursesState = null
            )

            fun getEmpty(): ViewState = EMPTY
        }
    }

    sealed class AvailabilityState {
        data object Available : AvailabilityState()
        data object NotAvailableGrade : AvailabilityState()
        data object Unknown : AvailabilityState()
    }

    /**
     * The grade is checked against the subject's availableGrades before the courses are looked at,
     * so a grade outside that list gives NotAvailableGrade even when courses is empty; for an
     * allowed grade, an empty list gives Unknown and any course gives Available.
     */
    private fun getSubjectCoursesState(
        selectedSubject: MyElementarySubjectsAndGradesQuery.ElementaryAllSubject?,
        selectedGrade: String?,
        courses: List<TopicListQuery.ElementaryCoursesBySubjectAndGrade>?
    ): AvailabilityState? = when {
        // ロード中あるいはエラー時にはnullです
        selectedSubject == null -> null
        selectedGrade == null -> null
        courses == null -> null

        selectedSubject.availableGrades.none { grade ->
            grade.code == selectedGrade
        } -> AvailabilityState.NotAvailableGrade
        courses.isEmpty() -> AvailabilityState.Unknown
        else -> AvailabilityState.Available
    }
    /**
     * True only when the earlier state had a complete selection and the new one has the same
     * subject and grade, so the first selection after the empty state counts as a change.
     */
    private fun isSameState(prev: ViewState, curr: ViewState): Boolean =
        prev.selectedSubject != null &&
            prev.selectedGrade != null &&
            prev.selectedSubject == curr.selectedSubject &&
            prev.selectedGrade == curr.selectedGrade

    /**
     * combine emits nothing until all four flows have emitted once, so uiState stays empty until a
     * selection arrives. Loading is true if either fetch is loading, and a subjects error wins
     * over a topics error. Eager sharing starts collection at construction, so the functions below
     * can read uiState.value.
     */
    val uiState =
        combine(
            selectionTrigger,
            subjectsState,
            topicListFlow,
            showGuideToAya
        ) { selected, subjectsState, topicList, showGuideToAya ->
            ViewState(
                isLoading = subjectsState.isLoading || topicList.isLoading,
                throwable = subjectsState.errorOrNull ?: topicList.errorOrNull,
                subjects = subjectsState.dataOrNull?.elementaryAllSubjects,
                grades = subjectsState.dataOrNull?.lowerElementaryGrades,
                selectedSubject = selected?.first,
                selectedGrade = selected?.second,
                topicListData = topicList.dataOrNull,
                showGuideToAyaDialog = showGuideToAya,
                subjectCoursesState =
                    getSubjectCoursesState(
                        selectedSubject = selected?.first,
                        selectedGrade = selected?.second,
                        courses = topicList.dataOrNull?.elementaryCoursesBySubjectAndGrade
                    )
            )
        }.scan(
            initial = ViewState.getEmpty()
        ) { prev, curr ->
            if (isSameState(prev, curr)) {
                // With an unchanged selection, a refetch that has not produced data yet keeps the
                // old topic list in place.
                curr.copy(
                    topicListData = (curr.topicListData ?: prev.topicListData)
                )
            } else {
                // On a new selection, combine fires before topicListFlow has refetched, so the
                // topic data here can still belong to the old selection and is dropped.
                curr.copy(
                    topicListData = null
                )
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ViewState.getEmpty()
        )

    /**
     * Does nothing for the grade already selected; checkNotNull throws inside the launched
     * coroutine if no subject is selected yet.
     */
    fun selectGrade(gradeCode: String) {
        if (gradeCode != uiState.value.selectedGrade) {
            viewModelScope.launch {
                selectionTrigger.emit(
                    checkNotNull(uiState.value.selectedSubject) to gradeCode
                )
            }
        }
    }

    /**
     * Subjects are compared with equals; like selectGrade, it needs the other half of the
     * selection and fails inside the coroutine while the grade is still null.
     */
    fun selectSubject(subject: MyElementarySubjectsAndGradesQuery.ElementaryAllSubject) {
        if (subject != uiState.value.selectedSubject) {
            viewModelScope.launch {
                selectionTrigger.emit(
                    subject to checkNotNull(uiState.value.selectedGrade)
                )
            }
        }
    }

    fun hideGuideToAya() {
        viewModelScope.launch {
            // MutableStateFlow drops a value equal to the current one, so repeated calls produce
            // no new view state.
            showGuideToAya.emit(false)
        }
    }

    fun showGuideToAya() {
        viewModelScope.launch {
            showGuideToAya.emit(true)
        }
    }

    /**
     * With a complete selection, re-emits it so topicListFlow refetches topics while the scan
     * keeps the old list; otherwise asks for the subjects again, which then sets a selection.
     */
    fun loadSelection() {
        viewModelScope.launch {
            val value = uiState.value
            if (
                value.selectedSubject != null && value.selectedGrade != null
            ) {
                selectionTrigger.emit(
                    value.selectedSubject to value.selectedGrade
                )
            } else {
                reloadTrigger.emit(Unit)
            }
        }
    }
}
