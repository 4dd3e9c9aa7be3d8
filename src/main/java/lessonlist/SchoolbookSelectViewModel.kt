/*
 * Keeps the lesson-list screen state in one state flow. Navigation arguments seed the grade code,
 * a repository load streams loading, error and data updates into the flow, and the dialog calls
 * flip one flag. Callers read viewState, which cannot be written from outside, and every change
 * goes through update on the private mutable flow. Nothing loads until loadLessonList or refresh
 * is called.
 */
package lessonlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.support.collectInScope
import elementary.query.ElementaryLastStudiedLessonQuery
import elementary.query.LessonListQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class SchoolbookSelectViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: LessonListRepository,
) : ViewModel() {
    /**
     * Reads the grade and topic codes from the saved navigation arguments, and both go into the
     * load call.
     */
    private val paramsHolder = LessonListArgs(savedStateHandle)

    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val lessonListData: LessonListQuery.Data?,
        val selectedGradeCode: String?,
        val lastStudiedLesson: ElementaryLastStudiedLessonQuery.Data?,
        val guideToAyaDialogShow: Boolean,
    ) {
        companion object {
            /**
             * The starting state: not loading, no error, no data and the dialog hidden.
             */
            val EMPTY = ViewState(
                isLoading = false,
                throwable = null,
                lessonListData = null,
                selectedGradeCode = null,
                lastStudiedLesson = null,
                guideToAyaDialogShow = false,
            )
        }
    }

    private val mutableViewState = MutableStateFlow(ViewState.EMPTY)
    val viewState = mutableViewState.asStateFlow()

    init {
        mutableViewState.update {
            it.copy(
                selectedGradeCode = paramsHolder.gradeCode,
            )
        }
    }

    /**
     * Hides the guide dialog again; only that flag changes, so loaded data stays.
     */
    fun resetState() {
        mutableViewState.update {
            it.copy(
                guideToAyaDialogShow = false,
            )
        }
    }

    fun refresh() {
        loadLessonList()
    }

    fun loadLessonList() {
        // Launches the collector in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            // Each load state replaces loading, error and both data parts of the view state
            collectInScope(
                apolloWrapper.lessonsForTopic(
                    paramsHolder.gradeCode,
                    paramsHolder.topicCode
                )
            ) { loadState ->
                mutableViewState.update {
                    // The data pair holds the lesson list first and the last studied lesson
                    // second. When a load state carries no data, both fields become null and
                    // earlier results are cleared.
                    it.copy(
                        isLoading = loadState.isLoading(),
                        throwable = loadState.errorOrNull(),
                        lessonListData = loadState.dataOrNull()?.first,
                        lastStudiedLesson = loadState.dataOrNull()?.second
                    )
                }
            }
        }
    }

    fun showGuideToAyaDialog() {
        mutableViewState.update {
            it.copy(
                guideToAyaDialogShow = true,
            )
        }
    }
}
