/*
 * Keeps the state of a content search screen and fills it from repository calls. One ViewState
 * flow holds the keyword, search results, loading and error flags, expanded topic codes and
 * restudy dialog info, and each public view model method replaces it through copy inside update.
 * search and fetchElbeTiaDialogInfo launch in viewModelScope, and each LoadState that
 * collectApiResult delivers is folded into that state. A second flow carries StartLesson events
 * wrapped in EventWrapper. A keyword must be set through updateKeyword first, or search does
 * nothing.
 */
package jp.ellanix.tara.original.feature.taraSearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.graphql.operations.ContentSearchResultQuery
import app.elbetia.ElbeTiaDialogInfo
import app.elbetia.countAnswerResults
import app.support.EventWrapper
import app.support.LoadState
import app.support.collectApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import obrivo.LessonRepository

@HiltViewModel
class SearchViewModel @Inject constructor(private val apolloWrapper: LessonRepository) : ViewModel() {

    data class ViewState(
        val isLoading: Boolean,
        val error: ViewError?,
        val contentSearchResult: ContentSearchResultQuery.ContentSearchResult?,
        val keyword: String,
        val expandTopicCodeSet: Set<String>,
        val elbeTiaDialogInfo: ElbeTiaDialogInfo?,
    ) {
        /**
         * Flattens courses, then bundles, then topics, and returns the tarasearchRefValue of the
         * first topic whose code matches. With duplicate codes, the earliest in course and bundle
         * order wins. It returns null when no result is loaded or nothing matches.
         */
        fun findTopicItem(topicCode: String): String? {
            val foundTopic = contentSearchResult?.courses?.flatMap { course ->
                course.searchResultCourseFragment.bundles.flatMap { courseLesson ->
                    courseLesson.bundleCardWithProgressFragment.topics
                }
            }?.find { topic ->
                topic.topicCardWithProgressFragment.code == topicCode
            }
            return foundTopic?.topicCardWithProgressFragment?.tarasearchRefValue
        }

        companion object {
            val INITIAL = ViewState(
                isLoading = false,
                error = null,
                contentSearchResult = null,
                keyword = "",
                expandTopicCodeSet = setOf(),
                elbeTiaDialogInfo = null,
            )
        }
    }

    private val mutableState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.INITIAL)
    val state: StateFlow<ViewState> = mutableState

    /**
     * Holds the latest event, or null; once set, it is only replaced by a later event, since
     * nothing in this class sets it back to null.
     */
    private val mutableRetryDialogInfo: MutableStateFlow<EventWrapper<ViewEvent>?> = MutableStateFlow(null)
    val retryDialogInfo: StateFlow<EventWrapper<ViewEvent>?> = mutableRetryDialogInfo.asStateFlow()

    fun clearError() {
        mutableState.update { it.copy(error = null) }
    }

    fun clearKeyword() {
        mutableState.update { it.copy(keyword = "") }
    }

    /**
     * Only elbeTiaDialogInfo in ViewState is cleared; the retryDialogInfo flow keeps its value.
     */
    fun clearRetryDialogInfo() {
        mutableState.update { it.copy(elbeTiaDialogInfo = null) }
    }

    fun fetchElbeTiaDialogInfo(lessonCode: String, topicCode: String) {
        viewModelScope.launch {
            collectApiResult(apolloWrapper.fetchLesson(lessonCode)) {
                when (it) {
                    is LoadState.Content -> {
                        val data = it.data
                        // Restudy lessons produce dialog info with answer counts; any other
                        // outcome, including null data, emits a StartLesson event instead.
                        if (data != null && data.shouldRestudy) {
                            // countAnswerResults yields a pair destructured as correct count
                            // first, then wrong count.
                            val (correctCount, wrongCount) = countAnswerResults(data.lessonSessionContentUsages)
                            mutableState.update {
                                it.copy(
                                    isLoading = false,
                                    error = null,
                                    elbeTiaDialogInfo = ElbeTiaDialogInfo(
                                        lessonCode = lessonCode,
                                        topicCode = topicCode,
                                        countOfCorrectAnswer = correctCount,
                                        countOfWrongAnswer = wrongCount,
                                    ),
                                )
                            }
                        } else {
                            mutableState.update { it.copy(isLoading = false, error = null) }
                            mutableRetryDialogInfo.value = EventWrapper(
                                ViewEvent.StartLesson(
                                    lessonCode = lessonCode,
                                    topicCode = topicCode,
                                )
                            )
                        }
                    }
                    LoadState.Loading -> {
                        // The outer it is still the LoadState here, because the update lambda
                        // names its parameter state.
                        mutableState.update { state -> state.copy(isLoading = it.isLoading()) }
                    }
                    is LoadState.Error -> {
                        // error is set only when the LoadState carries a throwable; otherwise the
                        // previous error is cleared and loading stops.
                        val throwable = it.errorOrNull()
                        mutableState.update {
                            it.copy(
                                isLoading = false,
                                error = throwable?.let { e ->
                                    ViewError.FetchElbeTiaDialogInfoError(
                                        lessonCode = lessonCode,
                                        topicCode = topicCode,
                                        throwable = e,
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    fun search() {
        // An empty keyword skips the request entirely, leaving earlier results and errors in
        // place. The keyword is read again inside the coroutine when the call is built.
        if (mutableState.value.keyword.isNotEmpty()) {
            viewModelScope.launch {
                collectApiResult(
                    apolloWrapper.searchLessons(
                        keyword = mutableState.value.keyword,
                    )
                ) {
                    // Every emission overwrites isLoading, error and contentSearchResult together,
                    // so the results shown are whatever dataOrNull gives for the latest LoadState.
                    mutableState.update { state ->
                        state.copy(
                            isLoading = it.isLoading(),
                            error = it.errorOrNull()?.let { e -> ViewError.SearchError(throwable = e) },
                            contentSearchResult = it.dataOrNull(),
                        )
                    }
                }
            }
        }
    }

    fun toggleExpandTopic(topicCode: String) {
        // The set is read before update and toggled. For example, {"A"} becomes {} for "A" and
        // {"A","B"} for "B".
        val copyExpandTopicCodeSet = mutableState.value.expandTopicCodeSet
        mutableState.update {
            val expandTopicCodeSet = if (copyExpandTopicCodeSet.contains(topicCode)) {
                copyExpandTopicCodeSet - topicCode
            } else {
                copyExpandTopicCodeSet + topicCode
            }
            it.copy(expandTopicCodeSet = expandTopicCodeSet)
        }
    }

    fun updateKeyword(text: String) {
        // Only "\n" is replaced, so "cat\ndog" becomes "cat dog" while other characters stay
        // untouched.
        mutableState.update { it.copy(keyword = text.replace("\n", " ")) }
    }

    sealed class ViewEvent {
        data class StartLesson(
            val lessonCode: String,
            val topicCode: String,
        ) : ViewEvent()
    }

    /**
     * The same throwable is passed to the private cause and also exposed through the abstract
     * throwable that each subclass overrides.
     */
    sealed class ViewError(private val cause: Throwable) {
        abstract val throwable: Throwable

        data class SearchError(
            override val throwable: Throwable,
        ) : ViewError(throwable)

        /**
         * Keeps the lesson and topic codes of the failed fetch alongside the error.
         */
        data class FetchElbeTiaDialogInfoError(
            val lessonCode: String,
            val topicCode: String,
            override val throwable: Throwable,
        ) : ViewError(throwable)
    }
}
