/*
 * Keeps the mission detail screen's state in one StateFlow of ViewState and sends one-shot UI
 * events through a second StateFlow of EventWrapper values. In onboarding mode, loadMissionDetail
 * shows a fixed initial mission and logs one impression. Otherwise it collects the repository's
 * mission stream, works out which items start expanded for each mission kind, and logs an
 * impression on each content emission. The expansion and tuning-selection methods then change the
 * current state by copy. Until a mission is loaded, missionDetail is null, so expandCurrentMission
 * does nothing and isCurrentLessonExpanded returns false.
 */
package jp.ellanix.tara.original.feature.missionDetail

import analytics.mission.MissionAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.apollo.adapters.MissionDetailBundle
import app.apollo.adapters.MissionDetailTopic
import app.auth.MissionDetailSettingsRepository
import app.graphql.operations.LastStudiedLessonQuery
import app.mission.Mission
import analytics.ScreenInfo
import app.support.EventWrapper
import app.support.LoadState
import app.support.StateFlows.toStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class MissionDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: MissionDetailRepository,
    private val missionDetailSettingsRepository: MissionDetailSettingsRepository,
) : ViewModel() {
    /**
     * Navigation arguments are read once at construction. requireNotNull throws
     * IllegalArgumentException if a key is absent, so the view model cannot be built without them.
     */
    private val missionId: String = requireNotNull(savedStateHandle["arg_mission_id"])
    private val previousScreenInfo: ScreenInfo =
        requireNotNull(savedStateHandle["arg_previous_screen_info"])
    /**
     * Decides in loadMissionDetail whether the fixed onboarding mission or the repository stream
     * is used.
     */
    private var onboarding: Boolean = requireNotNull(savedStateHandle["arg_is_onboarding"])
    private val uiState = MutableStateFlow(ViewState.EMPTY)
    val uiStateFlow: StateFlow<ViewState> = uiState.asStateFlow()
    /**
     * A StateFlow conflates, so only the latest event is held and a quick second assignment
     * replaces the first before slow collectors see it. Null means no event yet.
     */
    private val effects = MutableStateFlow<EventWrapper<MissionDetailEvent>?>(null)
    val effectsFlow: StateFlow<EventWrapper<MissionDetailEvent>?> = effects.asStateFlow()
    /**
     * A millisecond timestamp taken at construction and passed as impTimeMillis to every analytics
     * call, so all logs from one view model instance share it.
     */
    val sessionId = System.currentTimeMillis().toString()

    /**
     * Works only when the loaded mission is an AlnoVioMission with a last studied lesson.
     * Otherwise it returns without touching state.
     */
    fun expandCurrentMission() {
        val alnoVioMission =
            this.uiState.value.missionDetail as? Mission.AlnoVioMission ?: return
        val lessonCode = alnoVioMission.lastStudiedLesson?.topicCode ?: return
        val expandIdSet = checkNotNull(uiState.value.expandIdSet)
        // Adding a code that is already present leaves the set as it is, so repeated calls have no
        // further effect.
        uiState.update { it.copy(expandIdSet = expandIdSet + lessonCode) }
    }

    /**
     * The set holds non-null strings, so a mission without a last studied lesson passes null to
     * contains and gets false.
     */
    fun isCurrentLessonExpanded(): Boolean {
        val mission = uiState.value.missionDetail
        return if (mission is Mission.AlnoVioMission) {
            uiState.value.expandIdSet.contains(mission.lastStudiedLesson?.topicCode)
        } else {
            false
        }
    }

    fun isOnboarding(): Boolean {
        return onboarding
    }

    /**
     * The selection survives later content emissions, because loadMissionDetail copies the current
     * state and does not set this field. Error and Loading emissions clear it.
     */
    fun selectTuningSolmeRa(
        lessonCode: String,
        topic: MissionDetailTopic,
        bundle: MissionDetailBundle,
        missionId: String
    ) {
        uiState.update {
            it.copy(
                selectedTuningSolmeRa = ViewState.SelectedTuningSolmeRa(
                    lessonCode = lessonCode,
                    topic = topic,
                    bundle = bundle,
                    missionId = missionId
                )
            )
        }
    }

    fun clearTuningSelection() {
        uiState.update { it.copy(selectedTuningSolmeRa = null) }
    }

    /**
     * Outside onboarding, each call launches a new collection in viewModelScope, so calling it
     * twice leaves two collectors writing the same state.
     */
    fun loadMissionDetail() {
        if (onboarding) {
            // Replaces the whole state, dropping any expansion or tuning selection made earlier.
            uiState.value =
                ViewState.EMPTY.copy(
                    isLoading = false,
                    throwable = null,
                    missionDetail = Mission.OnboardingSolmeRa.initialMission,
                    isTrialPlan = null
                )
            // The onboarding impression is logged with a null missionId and a null referrer.
            MissionAnalytics.logMissionDetailShown(
                impTimeMillis = sessionId,
                missionDetail = checkNotNull(uiState.value.missionDetail),
                missionId = null,
                recommendReferrer = null,
                previousScreenInfo = previousScreenInfo
            )
        } else {
            // Each emission is a LoadState, and the collection runs until viewModelScope is
            // cancelled when the view model is cleared.
            apolloWrapper.observeMissionDetail(missionId)
                .toStateFlow()
                .onEach { loadState ->
                    when (loadState) {
                        is LoadState.Content -> {
                            // Set by the TuningSolmeRa, StandardPaceSolmeRa and ReviewSolmeRa
                            // branches and logged as recommendReferrer. It stays null for AlnoVio
                            // and other missions.
                            var missionTypeKey: String? = null
                            // Picks the codes that start expanded. For example, a
                            // StandardPaceSolmeRa whose recommended lessons have topic codes "a"
                            // and "b" gives the list ["a", "b"].
                            val expandedLessonCodeList: List<String> =
                                when (val mission = loadState.data.mission) {
                                    is Mission.TuningSolmeRa -> {
                                        missionTypeKey = mission.common.recommendCode
                                        // This event is sent even when resolveTopic returns null,
                                        // carrying a null topic. The lesson analytics call and the
                                        // expansion only happen when a topic exists.
                                        effects.value = EventWrapper(
                                            MissionDetailEvent.SetTuningFeaturedTopicAndShowGuide(
                                                topic = resolveTopic(mission)
                                            )
                                        )
                                        resolveTopic(mission)?.let { topic ->
                                            MissionAnalytics.logMissionDetailLesson(
                                                impTimeMillis = sessionId,
                                                missionId = mission.common.id,
                                                missionTypeName = mission.common.__typename,
                                                bundleCode = topic.bundle.code,
                                                topicCode = null,
                                                lessonCode = null,
                                                lessonPosition = null,
                                                recommendReferrer = mission.detail.recommendedTopic.recommendCode
                                            )
                                            // The expanded id here is the topic's bundle code, not
                                            // a topic or lesson code.
                                            listOf(topic.bundle.code)
                                        } ?: emptyList()
                                    }

                                    is Mission.StandardPaceSolmeRa -> {
                                        missionTypeKey = mission.common.recommendCode
                                        // The trial check comes from the settings repository,
                                        // separate from the isTrialUser value stored in state
                                        // below. Only non-trial users get the guide dialog.
                                        val isTrialPlan =
                                            missionDetailSettingsRepository.isTrialUser()
                                        if (!isTrialPlan) {
                                            effects.value =
                                                EventWrapper(MissionDetailEvent.ShowBrivoZoGuideDialog)
                                        }
                                        mission.detail.recommendedTopicLessons.map {
                                            it.topicCode
                                        }
                                    }

                                    is Mission.ReviewSolmeRa -> {
                                        missionTypeKey = mission.common.recommendCode
                                        mission.detail.reviewSolmeRaTopicLessons.map {
                                            it.topicLesson.newestLesson.missionDetailNewestLesson.code
                                        }
                                    }

                                    is Mission.AlnoVioMission -> {
                                        // The event is sent only when a last studied lesson
                                        // exists. Expansion below does not depend on it.
                                        mission.lastStudiedLesson?.let {
                                            effects.value =
                                                EventWrapper(
                                                    MissionDetailEvent.SetAlnoVioLastStudiedLesson(
                                                        it
                                                    )
                                                )
                                        }

                                        // Collects every topic code across all bundles, so an
                                        // AlnoVio course starts with all topics expanded.
                                        mission.course.bundles.flatMap {
                                            it.missionDetailBundle.topics
                                        }.map {
                                            it.missionDetailTopic.code
                                        }
                                    }

                                    else -> {
                                        emptyList()
                                    }
                                }

                            // Keeps the current tuning lesson selection
                            uiState.update {
                                // Each content emission replaces expandIdSet, so items the user
                                // toggled are reset whenever the repository emits again.
                                it.copy(
                                    isLoading = false,
                                    throwable = null,
                                    missionDetail = loadState.dataOrNull()?.mission,
                                    isTrialPlan = loadState.dataOrNull()?.isTrialUser,
                                    expandIdSet = expandedLessonCodeList.toSet()
                                )
                            }
                            MissionAnalytics.logMissionDetailShown(
                                impTimeMillis = sessionId,
                                missionDetail = loadState.data.mission,
                                missionId = this.missionId,
                                recommendReferrer = missionTypeKey,
                                previousScreenInfo = previousScreenInfo
                            )
                        }

                        is LoadState.Error -> {
                            // Error and Loading both rebuild from EMPTY, discarding the shown
                            // mission, expansion and tuning selection.
                            uiState.value = ViewState.EMPTY.copy(
                                isLoading = false,
                                throwable = loadState.errorOrNull()
                            )
                        }

                        is LoadState.Loading -> {
                            uiState.value = ViewState.EMPTY.copy(
                                isLoading = true
                            )
                        }

                        else -> {
                        }
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Flips membership. With the set {"x"}, toggling "x" gives {} and toggling "y" gives {"x",
     * "y"}.
     */
    fun toggleExpandedItem(itemId: String) {
        val set = checkNotNull(uiState.value.expandIdSet).let {
            if (it.contains(itemId)) {
                it.minus(itemId)
            } else {
                it.plus(itemId)
            }
        }
        uiState.update { it.copy(expandIdSet = set) }
    }

    /**
     * Returns null when the recommended topic has no topic object.
     */
    private fun resolveTopic(mission: Mission.TuningSolmeRa): MissionDetailTopic? {
        return mission.detail.recommendedTopic.topic?.missionDetailTopic
    }

    /**
     * The one-shot instructions the screen receives through effectsFlow, each wrapped in an
     * EventWrapper before emission.
     */
    sealed class MissionDetailEvent {
        data class SetTuningFeaturedTopicAndShowGuide(
            val topic: MissionDetailTopic?
        ) : MissionDetailEvent()

        data object ShowBrivoZoGuideDialog : MissionDetailEvent()
        data class SetAlnoVioLastStudiedLesson(
            val lastStudiedLesson: LastStudiedLessonQuery.LastStudiedLesson
        ) : MissionDetailEvent()
    }

    /**
     * An immutable snapshot of the screen. Every change is made with copy, so fields not named in
     * a copy keep their previous values.
     */
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val expandIdSet: Set<String>,
        val missionDetail: Mission?,
        val isTrialPlan: Boolean?,
        val selectedTuningSolmeRa: SelectedTuningSolmeRa?
    ) {
        data class SelectedTuningSolmeRa(
            val lessonCode: String,
            val topic: MissionDetailTopic,
            val bundle: MissionDetailBundle,
            val missionId: String
        )

        companion object {
            /**
             * The starting state, and also the base that onboarding, Error and Loading build on,
             * so those paths reset every field they do not set.
             */
            val EMPTY = ViewState(
                isLoading = false,
                throwable = null,
                expandIdSet = emptySet(),
                missionDetail = null,
                isTrialPlan = null,
                selectedTuningSolmeRa = null
            )
        }
    }
}
