/*
 * Shows the mission list as a ComposeView that renders MissionsViewModel's uiState through
 * MissionListScreen. Each UI event either logs an analytics event and then navigates or calls a
 * host callback, or it drives ViewModel state and sound effects. Missions reload on every resume,
 * on retry, and after subjects are saved through the MissionSubjectResultCallback this fragment
 * implements. The subject-setting screen opens automatically only on first creation, and only when
 * the argument from createArguments is true.
 */
package app.missions

import analytics.mission.MissionAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.sound.SoundEffectPlayer
import javax.inject.Inject
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.sound.SoundEffect
import missionList.composables.MissionListScreen
import navigation.MissionDetailNavigation
import navigation.MissionDetailNavigationInput
import navigation.MissionSubjectSettingNavigation
import analytics.ScreenInfo
import analytics.ScreenTracker
import jp.ellanix.tara.original.navigation.result.MissionSubjectSettingResultCallback as MissionSubjectResultCallback

class MissionListFragment : BaseFragment(), MissionSubjectResultCallback {
    /**
     * Scoped to this fragment through viewModels(), so the same instance and its uiState survive
     * configuration changes.
     */
    private val viewModel: MissionsViewModel by viewModels()

    // NOTE: Compose から呼び出されるためセッター側からアクセスできるようにしておく
    lateinit var onNavigateToMissionDetail: (MissionDetailNavigationInput) -> Unit
    /**
     * Both callbacks must be assigned before the user taps a mission or back, because reading an
     * unset lateinit throws.
     */
    lateinit var onBackClick: () -> Unit

    /**
     * onViewCreated may call missionSubjectSettingNavigation.show, so these injected fields must
     * be set by the time the view is created.
     */
    @Inject
    lateinit var soundEffector: SoundEffectPlayer

    @Inject
    lateinit var missionSubjectSettingNavigation: MissionSubjectSettingNavigation

    @Inject
    lateinit var navigation: MissionDetailNavigation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties the composition to the view-tree lifecycle, so it is disposed when the
            // fragment's view is destroyed rather than when the fragment itself is.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                // Collects only while the lifecycle is at least STARTED, and each new state
                // triggers recomposition of MissionListScreen.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                MissionListScreen(
                    viewState = uiState,
                    onOpenMissionSubjectSetting = {
                        MissionAnalytics.logScreenEvent(
                            SCREEN_NAME,
                            FirebaseAnalyticsComponent.BUTTON,
                            "settings",
                        )
                        missionSubjectSettingNavigation.show(this@MissionListFragment)
                    },
                    onMissionItemClicked = { missionId ->
                        MissionAnalytics.logScreenEvent(
                            SCREEN_NAME,
                            FirebaseAnalyticsComponent.CARD,
                            "mission",
                        )
                        onNavigateToMissionDetail(
                            MissionDetailNavigationInput(
                                missionId = missionId,
                                previousScreenInfo = SCREEN_NAME
                            )
                        )
                    },
                    onAllMissionsCompletedAnimationStarted = {
                        if (viewModel.isSoundSettingEnabled()) {
                            // The sound plays only when the sound setting is on. resetState runs
                            // after the animation ends regardless of that setting.
                            soundEffector.play(SoundEffect.MISSIONS_ALL_COMPLETED)
                        }
                    },
                    onAllMissionsCompletedAnimationEnded = {
                        viewModel.resetState()
                    },
                    onNotConfirmMissionItemAnimationStarted = {
                        if (viewModel.isSoundSettingEnabled()) {
                            // getSoundEffect may return null, in which case let skips play and no
                            // sound is heard. The mission is confirmed only when its animation
                            // ends.
                            viewModel.getSoundEffect()?.let(soundEffector::play)
                        }
                    },
                    onNotConfirmedMissionItemAnimationEnded = { missionId ->
                        viewModel.confirmMission(missionId)
                    },
                    onRetry = {
                        MissionAnalytics.logScreenEvent(
                            SCREEN_NAME,
                            FirebaseAnalyticsComponent.BUTTON,
                            "error-retry",
                        )
                        viewModel.loadMissions()
                    },
                    onBackClick = {
                        MissionAnalytics.logScreenEvent(
                            SCREEN_NAME,
                            FirebaseAnalyticsComponent.BUTTON,
                            "back",
                        )
                        onBackClick()
                    },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        ScreenTracker.trackScreen(SCREEN_NAME)

        // Reloading on every resume also refreshes the list when the user returns from the detail
        // or subject screens.
        viewModel.loadMissions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 画面初回表示時のみ科目設定を表示する
        // （Fragment が再生成された場合は表示しない）
        if (savedInstanceState == null) {
            // requireArguments throws if no bundle was set, so createArguments must be used. A
            // bundle missing the key yields false, and then nothing opens.
            if (requireArguments().getBoolean(ARG_SHOW_SUBJECT_SETTING)) {
                missionSubjectSettingNavigation.show(this@MissionListFragment)
            }
        }
    }

    /**
     * Reloads first so the list reflects the new subjects, then closes the subject screen that
     * show opened.
     */
    override fun onSubjectsSaved() {
        viewModel.loadMissions()
        missionSubjectSettingNavigation.dismiss(this@MissionListFragment)
    }

    companion object {
        /**
         * The same ScreenInfo is used for screen tracking, every analytics event, and the
         * previousScreenInfo handed to the detail screen.
         */
        private val SCREEN_NAME = ScreenInfo("mission-list")

        private const val ARG_SHOW_SUBJECT_SETTING = "arg_show_subject_setting"

        /**
         * Because the key is private, this is the only way for callers to build the bundle that
         * onViewCreated reads.
         */
        fun createArguments(showSubjectSetting: Boolean): Bundle {
            return bundleOf(ARG_SHOW_SUBJECT_SETTING to showSubjectSetting)
        }
    }
}
