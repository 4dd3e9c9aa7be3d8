/*
 * Runs a Compose search screen for topics and lessons, rendering it from the view model's state
 * and sending each user action to the view model after logging an analytics event for it. Tapping
 * a lesson asks the view model for dialog info. Two paths then open the lesson through
 * learningNavigation with the current topic item attached: a StartLesson event on the view model's
 * retryDialogInfo stream, or a Start or Replay choice in the dialog. The search runs again on
 * every resume.
 */
package jp.ellanix.tara.original.feature.taraSearch

import navigation.LearningNavigation
import analytics.mission.MissionAnalytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elbetia.ElbeTiaDialogClickEvent
import app.search.TaraSearchScreen as taraSearchScreen
import app.support.ExternalLinks
import app.support.StatusBarUtils
import app.support.collectEventWithLifecycle
import javax.inject.Inject
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.LearningReferrer
import analytics.ScreenInfo
import analytics.ScreenTracker

class TaraSearchActivity : TaraSearchBaseActivity() {

    /**
     * Lateinit, so opening a lesson before injection has filled it throws.
     */
    @Inject
    lateinit var learningNavigation: LearningNavigation

    /**
     * Scoped to this activity by viewModels(), so the state and any pending dialog info outlast
     * configuration changes.
     */
    private val viewModel: SearchViewModel by viewModels()

    companion object {
        // The same ScreenInfo names the screen for tracking and analytics and is passed to
        // openLearning as the screen the lesson was opened from.
        private val CONTENT_SEARCH_SCREEN = ScreenInfo("content-search")
        fun getScreen() = CONTENT_SEARCH_SCREEN
        fun createIntent(context: Context): Intent {
            return Intent(context, TaraSearchActivity::class.java)
        }
        // Looks up the topic item for topicCode in the state at call time and passes it as
        // constraintInfo, with the referrer fixed to JUNIOR_SEARCH.
        private fun openLesson(activity: TaraSearchActivity, lessonCode: String, topicCode: String, isReplay: Boolean) {
            val constraintInfo = activity.viewModel.state.value.findTopicItem(topicCode)
            activity.learningNavigation.openLearning(lessonCode, topicCode, null, isReplay, LearningReferrer.JUNIOR_SEARCH, constraintInfo, CONTENT_SEARCH_SCREEN)
        }
    }

    private fun observeNavigation() {
        // Only StartLesson events act here, and they always open the lesson as a non-replay; any
        // other event on this stream is ignored.
        viewModel.retryDialogInfo.collectEventWithLifecycle(this) {
            if (it is SearchViewModel.ViewEvent.StartLesson) {
                openLesson(this, it.lessonCode, it.topicCode, false)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is enabled before the status bar icons are set light.
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)
        setContent {
            val vm = viewModel
            val state by vm.state.collectAsStateWithLifecycle()
            taraSearchScreen(
                viewState = state,
                onSearch = {
                    MissionAnalytics.logScreenEvent(getScreen(), FirebaseAnalyticsComponent.BUTTON, "search", contentSearchKeyword = state.keyword)
                    vm.search()
                },
                onKeywordChanged = { vm.updateKeyword(it) },
                onClear = {
                    MissionAnalytics.logScreenEvent(getScreen(), FirebaseAnalyticsComponent.BUTTON, "clear-keyword")
                    vm.clearKeyword()
                },
                onClose = {
                    MissionAnalytics.logScreenEvent(getScreen(), FirebaseAnalyticsComponent.BUTTON, "close")
                    finish()
                },
                onTopicClicked = { topicCode ->
                    MissionAnalytics.logScreenEvent(getScreen(), FirebaseAnalyticsComponent.CARD, "topic", topicCode = topicCode, contentSearchRefValue = state.findTopicItem(topicCode))
                    vm.toggleExpandTopic(topicCode)
                },
                onLessonClicked = { lessonCode, topicCode ->
                    MissionAnalytics.logScreenEvent(getScreen(), FirebaseAnalyticsComponent.CARD, "lesson", topicCode = topicCode, lessonCode = lessonCode, contentSearchRefValue = state.findTopicItem(topicCode))
                    vm.fetchElbeTiaDialogInfo(lessonCode, topicCode)
                },
                onFaqClicked = {
                    MissionAnalytics.logScreenEvent(getScreen(), FirebaseAnalyticsComponent.BUTTON, "faq")
                    ExternalLinks.openUrlFromActivity(this, "https://help.example/InfoFaqCustomer/s/")
                },
                onRetry = {
                    MissionAnalytics.logScreenEvent(getScreen(), FirebaseAnalyticsComponent.BUTTON, "error-retry")
                    vm.search()
                },
                // Every choice in the retry dialog closes it; replay and start then open the lesson
                elbeTiaDialogClickEvent = object : ElbeTiaDialogClickEvent {
                    override fun onClickReplay(lessonCode: String, topicCode: String) {
                        vm.clearRetryDialogInfo()
                        openLesson(this@TaraSearchActivity, lessonCode, topicCode, true)
                    }

                    override fun onDismiss() {
                        vm.clearRetryDialogInfo()
                    }

                    override fun onClickStart(lessonCode: String, topicCode: String) {
                        vm.clearRetryDialogInfo()
                        openLesson(this@TaraSearchActivity, lessonCode, topicCode, false)
                    }
                },
                onErrorDialogRetryClicked = { lessonCode, topicCode ->
                    vm.fetchElbeTiaDialogInfo(
                        lessonCode = lessonCode,
                        topicCode = topicCode,
                    )
                },
                onDismissErrorDialog = { vm.clearError() }
            )
        }
        // Called once per onCreate, after setContent, so one collector per activity instance
        // handles StartLesson events.
        observeNavigation()
    }
    override fun onResume() {
        super.onResume()
        ScreenTracker.trackScreen(CONTENT_SEARCH_SCREEN)
        // The first search also comes from here, since onResume follows onCreate; later resumes
        // repeat it with the current keyword.
        viewModel.search()
    }
}
