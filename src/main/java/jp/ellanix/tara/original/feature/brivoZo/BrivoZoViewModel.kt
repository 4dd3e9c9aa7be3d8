/*
 * Holds the state of a course's topic and lesson screen, loaded from the API with a course code
 * read from the saved navigation arguments. Loading starts in init, and each load state it
 * receives replaces the whole ViewState. Selecting a lesson looks up its lesson and topic names in
 * the loaded data. Recreating missions clears that selection, then fetches lesson detail and
 * merges its loading flag, wrapped error and success flag into the current state.
 */
package jp.ellanix.tara.original.feature.brivoZo

import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brivoZo.BrivoZoApi
import app.graphql.operations.BrivoZoCourseQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.support.LoadState
import app.support.collectApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BrivoZoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: BrivoZoApi,
) : ViewModel() {
    // コース情報
    private val courseCode = checkNotNull(savedStateHandle.get<String>("arg_course_code"))

    // 画面の状態
    private val state = MutableStateFlow(ViewState.EMPTY)
    /**
     * Read-only view that the screen observes; every change goes through state.
     */
    val uiState: StateFlow<ViewState> = state.asStateFlow()

    @Stable
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val data: BrivoZoCourseQuery.Data?,
        val expandTopicCodeSet: Set<String>,
        val selectedTopicLesson: TopicLesson?,
        val recreateMissionsSucceeded: Boolean?,
    ) {
        companion object {
            /**
             * Starting state before the first load result arrives: nothing loading, no data and no
             * topic expanded.
             */
            val EMPTY = ViewState(
                isLoading = false,
                throwable = null,
                data = null,
                expandTopicCodeSet = emptySet(),
                selectedTopicLesson = null,
                recreateMissionsSucceeded = null,
            )
        }

        // Lesson and topic chosen for recreation; the names are empty strings when the loaded data
        // has no matching entry.
        data class TopicLesson(
            val lessonCode: String,
            val topicCode: String,
            val lessonName: String,
            val topicName: String,
        )
    }

    init {
        // Loading starts once, when the view model is created; calling loadMissions again reloads.
        loadMissions()
    }

    /**
     * コースのミッションデータ取得
     */
    fun loadMissions() {
        viewModelScope.launch {
            collectApiResult(apolloWrapper.fetchCourseTopics(courseCode)) {
                // Builds a new ViewState rather than copying, so each result discards the manual
                // expansions, the selection and any earlier recreate outcome; only the in-progress
                // topic's code, when present, starts expanded.
                state.value = ViewState(
                    isLoading = it.isLoading,
                    throwable = it.errorOrNull,
                    data = it.dataOrNull,
                    // 事前に「進行中のトピック」を展開
                    expandTopicCodeSet = it.dataOrNull?.myEdgeLesson?.topicCardMyEdgeLessonFragment?.let { fragment ->
                        setOfNotNull(fragment.topicCode)
                    } ?: emptySet(),
                    selectedTopicLesson = null,
                    recreateMissionsSucceeded = null,
                )
            }
        }
    }

    /**
     * 既存のミッションを破棄して再作成
     */
    fun recreateMissions(lessonCode: String, topicCode: String) {
        // The selection is dropped before the request starts, not after it finishes.
        clearSelectedTopic()

        viewModelScope.launch {
            collectApiResult(
                apolloWrapper.fetchLessonDetail(
                    courseCode = courseCode,
                    topicCode = topicCode,
                    lessonCode = lessonCode,
                ),
            ) { result ->
                state.update {
                    // Copy keeps the loaded course data and the expanded topics;
                    // recreateMissionsSucceeded is true only for LoadState.Content, and false
                    // while loading or on error.
                    it.copy(
                        isLoading = result.isLoading,
                        throwable = result.errorOrNull?.let { throwable ->
                            RecreateMissionsError(
                                throwable = throwable,
                                topicCode = topicCode,
                                lessonCode = lessonCode,
                            )
                        },
                        recreateMissionsSucceeded = result is LoadState.Content,
                    )
                }
            }
        }
    }

    /**
     * 選択中のトピック/レッスンの状態のクリア
     */
    fun clearSelectedTopic() {
        state.update {
            it.copy(selectedTopicLesson = null)
        }
    }

    /**
     * エラー状態のクリア
     */
    fun clearViewState() {
        state.update {
            it.copy(
                throwable = null,
            )
        }
    }

    /**
     * アコーディオンの開閉
     */
    fun toggleExpandTopic(topicCode: String) {
        val expandTopicCodeSet = checkNotNull(state.value.expandTopicCodeSet)
        // Toggles membership, so with {A}, toggling A gives an empty set and toggling B gives {A,
        // B}.
        val toggledExpandTopicCodeSet = if (expandTopicCodeSet.contains(topicCode)) {
            expandTopicCodeSet - topicCode
        } else {
            expandTopicCodeSet + topicCode
        }
        state.update {
            it.copy(expandTopicCodeSet = toggledExpandTopicCodeSet)
        }
    }

    /**
     * ミッション再作成処理中のエラーを保持
     */
    data class RecreateMissionsError(
        val throwable: Throwable,
        val topicCode: String,
        val lessonCode: String,
    ) : Throwable()

    /**
     * 再作成対象のレッスン/トピックの情報を保持
     */
    fun selectTopicLesson(
        lessonCode: String,
        topicCode: String,
    ) {
        /**
         * Throws IllegalStateException if the course data has not loaded yet.
         */
        val bundle = checkNotNull(state.value.data).brivoZoBundlesFragment
        /**
         * Topics of every bundle in one list; null when course or bundles is null, which makes
         * both names null below.
         */
        val topics = bundle.course?.bundles?.flatMap {
            it.bundleCard.topics
        }

        fun getLessonName(): String? {
            val lessons = topics?.flatMap {
                it.topicCardFragment.lessons.map { lessonItemWrapper ->
                    lessonItemWrapper.accordionLessonItemFragment
                }
            }
            // Searches lessons across all topics and takes the first code match, so a lesson code
            // repeated under another topic can resolve to that topic's lesson name.
            return lessons?.firstOrNull { it.code == lessonCode }?.name
        }

        fun getTopicName(): String? {
            val topicCards = topics?.map {
                it.topicCardFragment
            }
            return topicCards?.firstOrNull { it.code == topicCode }?.name
        }

        val lessonName = getLessonName()
        val topicName = getTopicName()

        state.update {
            it.copy(
                selectedTopicLesson = ViewState.TopicLesson(
                    lessonCode = lessonCode,
                    topicCode = topicCode,
                    lessonName = lessonName ?: "",
                    topicName = topicName ?: "",
                ),
            )
        }
    }
}
