/*
 * Holds the mission list screen's state in a StateFlow that the UI observes. loadMissions fetches
 * missions through the repository and rebuilds the whole state on every loading emission; once
 * data arrives it logs the list and asks the server to confirm completed but unconfirmed missions.
 * confirmMission marks one mission confirmed on the client only. It also sets the all-completed
 * animation flag, which resetState clears. getSoundEffect and isAllMissionsConfirmable use the
 * same status rule to choose between the final and ordinary confirmation sounds.
 */
package app.missions

import analytics.mission.MissionAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.graphql.operations.MissionListQuery
import app.support.collectApiResult
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.core.sound.SoundEffect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MissionsViewModel @Inject constructor(private val apolloWrapper: MissionRepository) : ViewModel() {

    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val missions: List<MissionListQuery.Mission>?,
        val shouldPlayAllMissionsCompletedAnimation: Boolean,
        val isSoundSettingEnabled: Boolean?,
    ) {
        companion object {
            private val EMPTY = ViewState(
                isLoading = false,
                throwable = null,
                missions = null,
                shouldPlayAllMissionsCompletedAnimation = false,
                isSoundSettingEnabled = null,
            )
            fun empty() = EMPTY
        }

        fun isMissionsEmpty(): Boolean {
            // A null list means nothing is loaded yet and counts as not empty, so only a loaded
            // empty list returns true.
            return missions?.isEmpty() ?: false
        }

        fun isAllMissionsConfirmed(): Boolean {
            // A null or empty list returns false.
            return missions?.let {
                it.isNotEmpty() && it.all { mission ->
                    mission.status == MissionStatus.completed_confirmed
                }
            } ?: false
        }
    }

    private val state = MutableStateFlow(ViewState.empty())
    val uiState: StateFlow<ViewState> = state.asStateFlow()

    fun resetState() {
        state.update { currentUiState ->
            currentUiState.copy(
                shouldPlayAllMissionsCompletedAnimation = false,
            )
        }
    }

    fun getSoundEffect(): SoundEffect? {
        // No sound is chosen before the list has loaded.
        val missions = state.value.missions ?: return null
        // For example, a list of one unconfirmed and one confirmed mission gives the all-completed
        // sound. One unconfirmed mission plus a mission with any other status gives the ordinary
        // sound.
        return when (isAllMissionsConfirmable(missions)) {
            true -> SoundEffect.MISSIONS_CONFIRM_ALL_COMPLETED
            false -> SoundEffect.MISSIONS_CONFIRM_COMPLETED
        }
    }

    /**
     * A null setting, meaning not loaded, counts as disabled.
     */
    fun isSoundSettingEnabled() = state.value.isSoundSettingEnabled == true

    /**
     * 完了済み未確認のミッションを完了済み確認済み状態にする(クライアントだけで状態更新し、サーバーに保存はしない)
     */
    fun confirmMission(missionId: String) {
        val uiState = state.value
        val currentMissions = uiState.missions ?: return
        // Only a completed, unconfirmed mission with this id is changed; otherwise the call does
        // nothing.
        val mission = currentMissions.firstOrNull { mission ->
            mission.id == missionId &&
                mission.status == MissionStatus.completed_not_confirmed
        } ?: return
        // 対象のミッションを一度取り除き、確認済みにしたものをリストの末尾に追加する
        val completedConfirmedMissions = (currentMissions - mission) + mission.let {
            it.copy(status = MissionStatus.completed_confirmed)
        }
        state.value = uiState.copy(
            missions = completedConfirmedMissions,
            shouldPlayAllMissionsCompletedAnimation = isAllMissionsConfirmable(currentMissions),
        )
        MissionAnalytics.logMissionListShown(missions = completedConfirmedMissions)
    }

    /**
     * ミッションの読み込み
     */
    fun loadMissions() {
        viewModelScope.launch {
            collectApiResult(
                apiResult = apolloWrapper.fetchMissionsByStatus(),
            ) { loadingState ->
                state.value = ViewState(
                    isLoading = loadingState.isLoading(),
                    throwable = loadingState.errorOrNull(),
                    missions = loadingState.dataOrNull()?.missions,
                    shouldPlayAllMissionsCompletedAnimation = false,
                    isSoundSettingEnabled = loadingState.dataOrNull()?.mySoundSetting?.activated,
                )
                // Logging and server confirmation happen only for emissions that carry data.
                loadingState.dataOrNull()?.missions?.let {
                    MissionAnalytics.logMissionListShown(missions = it)
                    confirmCompletedMissions()
                }
            }
        }
    }

    /**
     * 画面に表示しているリストの中で完了済み未確認のミッションを確認済みにする
     */
    private fun confirmCompletedMissions() {
        // Reads the state assigned just before, so it sees the missions that were just loaded.
        val missionIdsToBeConfirmed = state.value.missions
            ?.filter { mission -> mission.status == MissionStatus.completed_not_confirmed }
            ?.map { mission -> mission.id }
        if (missionIdsToBeConfirmed.isNullOrEmpty()) {
            return
        }
        // The server result is ignored, and the local statuses stay unconfirmed until
        // confirmMission runs.
        viewModelScope.launch {
            collectApiResult(
                apiResult = apolloWrapper.confirmMissions(missionIdsToBeConfirmed),
            ) {
                // 結果は使用しない
            }
        }
    }

    fun isAllMissionsConfirmable(visibleMissions: List<MissionListQuery.Mission>): Boolean {
        val (notConfirmed, others) = visibleMissions.partition { mission ->
            mission.status == MissionStatus.completed_not_confirmed
        }
        // Returns true when at least one mission is unconfirmed and every other mission is already
        // confirmed.
        return notConfirmed.isNotEmpty() && others.all { mission ->
            mission.status == MissionStatus.completed_confirmed
        }
    }
}
