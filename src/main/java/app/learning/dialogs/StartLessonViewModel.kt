/*
 * Holds the state and one-shot navigation events for starting a lesson. When restudy is true,
 * startLesson only raises the parent-settings flag. Otherwise it fetches the lesson and, depending
 * on the last studied session, either stores the restudy dialog data or emits a StartLesson
 * action. restudyLesson and startNewLesson emit straight away without fetching. Every state change
 * goes through update with copy, so each method touches only its own field.
 */
package app.learning.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.achievement.ElementaryRestudyDialogFragment as ElementaryRestudyDialog
import app.support.EventWrapper
import app.support.collectApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StartLessonViewModel @Inject constructor(private val apolloWrapper: LessonDataSource) : ViewModel() {

    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val showSettingWithParentDialog: Boolean,
        val restudyDialogFragment: ElementaryRestudyDialog?,
    ) {
        companion object {
            /**
             * Initial state: no loading, no error, no dialogs.
             */
            val EMPTY = ViewState(
                isLoading = false,
                throwable = null,
                showSettingWithParentDialog = false,
                restudyDialogFragment = null,
            )
        }
    }

    sealed class StartLessonAction {
        data class StartLesson(val topicCode: String, val lessonCode: String, val isRestudy: Boolean) : StartLessonAction()
    }

    private val mutableState = MutableStateFlow(ViewState.EMPTY)
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * A StateFlow keeps only its latest value, so two emissions before the collector runs leave
     * only the second one visible.
     */
    private val mutableEvents = MutableStateFlow<EventWrapper<StartLessonAction>?>(null)
    val events: StateFlow<EventWrapper<StartLessonAction>?> = mutableEvents

    fun dismissSettingWithParentDialog() {
        // update retries its lambda if another update lands first, so concurrent field changes are
        // not lost.
        mutableState.update { it.copy(showSettingWithParentDialog = false) }
    }

    fun dismissRestudyDialog() {
        mutableState.update { it.copy(restudyDialogFragment = null) }
    }

    fun clearThrowable() {
        mutableState.update { it.copy(throwable = null) }
    }

    private fun showSettingWithParentDialog() {
        mutableState.update { it.copy(showSettingWithParentDialog = true) }
    }

    fun startLesson(topicCode: String, lessonCode: String, restudy: Boolean) {
        // A restudy request skips the fetch entirely and only shows the parent-settings dialog.
        if (restudy) {
            showSettingWithParentDialog()
            return
        }

        viewModelScope.launch {
            // The lambda runs once per result. For example, a loading result without data only
            // sets isLoading, and a later success both routes the lesson and clears isLoading.
            collectApiResult(apolloWrapper.fetchLesson(lessonCode)) { apiResult ->
                val lesson = apiResult.dataOrNull
                if (lesson != null) {
                    val lastStudiedLessonSession = lesson.lastStudiedLessonSessionOnLesson
                    // With no previous session, or one not marked shouldRestudy, the lesson starts
                    // directly without a dialog.
                    if (lastStudiedLessonSession != null && lastStudiedLessonSession.shouldRestudy) {
                        mutableState.update { it.copy(restudyDialogFragment = lastStudiedLessonSession.elementaryRestudyDialogFragment) }
                    } else {
                        emitAction(topicCode, lessonCode, restudy = false)
                    }
                }

                // This runs for every result after the routing above, so each result replaces both
                // isLoading and throwable. A later result without an error therefore clears an
                // earlier one.
                mutableState.update {
                    it.copy(
                        isLoading = apiResult.isLoading,
                        throwable = apiResult.errorOrNull,
                    )
                }
            }
        }
    }

    fun restudyLesson(topicCode: String, lessonCode: String) {
        emitAction(topicCode, lessonCode, restudy = true)
    }

    fun startNewLesson(topicCode: String, lessonCode: String) {
        emitAction(topicCode, lessonCode, restudy = false)
    }

    private fun emitAction(topicCode: String, lessonCode: String, restudy: Boolean) {
        // A new EventWrapper is created for each emission.
        mutableEvents.value = EventWrapper(StartLessonAction.StartLesson(topicCode, lessonCode, restudy))
    }
}
