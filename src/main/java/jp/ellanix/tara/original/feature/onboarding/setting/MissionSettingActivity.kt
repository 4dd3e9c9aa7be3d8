/*
 * Lets the user choose learning subjects for missions, showing state from SubjectSettingViewModel
 * and passing user actions to it. A card tap toggles one subject code, submit sends the whole
 * selection, one retry reloads the subjects and another resubmits. Every callback except the
 * resubmit retry logs an analytics event under this screen's name before calling the view model.
 * Navigation does not come from the callbacks but from one-shot events on eventFlow: after a
 * successful selection, the completion activity opens and this one finishes.
 */
package jp.ellanix.tara.original.feature.onboarding.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics.mission.MissionAnalytics
import app.elbetia.registerBackCallback
import app.support.StatusBarUtils
import app.support.collectEventWithLifecycle
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import analytics.ScreenInfo
import analytics.ScreenTracker
import jp.ellanix.tara.original.feature.onboarding.complete.MissionSettingCompleteActivity

class MissionSettingActivity : OnboardingSettingBaseActivity() {

    companion object {

        private val screenName = ScreenInfo("mission-register")

        fun createIntent(context: Context): Intent {
            val intent = Intent(context, MissionSettingActivity::class.java)
            return intent
        }
    }

    /**
     * Scoped to this activity by viewModels(), so the state and the current selection survive
     * configuration changes such as rotation.
     */
    private val viewModel: SubjectSettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        StatusBarUtils.setLightStatusBarIcons(this)
        registerBackCallback(this@MissionSettingActivity)
        setContent {
            // Collection pauses while the activity is below STARTED, and each new state emission
            // causes a recomposition.
            val state by viewModel.stateFlow.collectAsStateWithLifecycle()
            MissionSettingComposables.Content(
                viewState = state,
                onSubjectClicked = { subject ->
                    MissionAnalytics.logScreenEvent(
                        screenName,
                        FirebaseAnalyticsComponent.CARD,
                        "subject",
                        subject.code
                    )
                    viewModel.toggleSubject(subject.code)
                },
                onSubmitClicked = {
                    MissionAnalytics.logScreenEvent(
                        screenName,
                        FirebaseAnalyticsComponent.BUTTON,
                        "submit"
                    )
                    viewModel.submitSelection()
                },
                onRetryGetLearningSubjectPreSelectedStateClicked = {
                    MissionAnalytics.logScreenEvent(
                        screenName,
                        FirebaseAnalyticsComponent.BUTTON,
                        "error-retry"
                    )
                    viewModel.loadSubjects()
                },
                onRetrySelectLearningSubjectsClicked = viewModel::submitSelection
            )
        }
        // Called once per onCreate, after setContent. The collection is tied to the lifecycle, so
        // events are handled only while the activity is active.
        observeNavigation()
    }

    override fun onResume() {
        super.onResume()
        ScreenTracker.track(screenName = screenName)
    }

    private fun observeNavigation() {
        viewModel.eventFlow.collectEventWithLifecycle(this) {
            // Only SelectionSuccess has a branch; any other event type is ignored by this when
            // statement.
            when (it) {
                is SubjectSettingViewModel.SelectionEvent.SelectionSuccess -> {
                    startActivity(MissionSettingCompleteActivity.createIntent(this@MissionSettingActivity))
                    // Finishing removes this screen from the back stack, so going back from the
                    // completion screen does not return to subject selection.
                    finish()
                }
            }
        }
    }
}
