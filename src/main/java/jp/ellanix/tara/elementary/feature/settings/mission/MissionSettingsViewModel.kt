/*
 * Holds the mission settings screen state as a read-only StateFlow and fills it by fetching
 * missions from the repository. State starts as EMPTY and changes only after loadMissionSettings
 * is called. Each result passed to the collect callback updates the data, the loading flag and the
 * error in a single atomic update.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apollo.adapter.lesson.StudySeries as StartMissionItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.support.collectApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MissionSettingsViewModel @Inject constructor(
    private val apolloWrapper: MissionRepository,
) : ViewModel() {

    data class ViewState(
        val data: List<StartMissionItem>?,
        val isLoading: Boolean,
        val throwable: Throwable?,
    ) {
        companion object {
            /**
             * Initial state, with no data, no error and not loading, so nothing is shown as
             * loading before the first load call.
             */
            val EMPTY = ViewState(
                data = null,
                isLoading = false,
                throwable = null,
            )
        }
    }

    private val mutableState = MutableStateFlow(ViewState.EMPTY)
    val state = mutableState.asStateFlow()

    /**
     * Each call starts another collection in viewModelScope and does not cancel earlier ones. All
     * of them are cancelled when the ViewModel is cleared.
     */
    fun loadMissionSettings() {
        viewModelScope.launch {
            // Every field is replaced from the current result rather than merged with the previous
            // state, so a result without data leaves data as whatever dataOrNull returns.
            collectApiResult(apolloWrapper.fetchMissions()) { result ->
                mutableState.update { currentState ->
                    currentState.copy(
                        data = result.dataOrNull(),
                        isLoading = result.isLoading(),
                        throwable = result.errorOrNull(),
                    )
                }
            }
        }
    }
}
