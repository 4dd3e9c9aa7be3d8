/*
 * Fetches settings through the injected wrapper and exposes the elementary curriculum, loading
 * flag and error as one observable state. Each load state that loadCurriculum receives updates a
 * private state flow, which the UI reads through uiState.
 */
package app.curriculum

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.settings.SettingsQuery
import app.support.collectApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CurriculumViewModel @Inject constructor(private val apolloWrapper: ApolloWrapper) : ViewModel() {

    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val curriculum: SettingsQuery.ElementaryCurriculum?
    ) {
        companion object {
            /**
             * Starting state before any load: not loading, no error and no curriculum.
             */
            val Empty = ViewState(
                isLoading = false,
                throwable = null,
                curriculum = null)
        }
    }

    private val state = MutableStateFlow(ViewState.Empty)
    /**
     * Read-only view, so only this class can change the state.
     */
    val uiState : StateFlow<ViewState> = state.asStateFlow()

    fun loadCurriculum() {
        viewModelScope.launch {
            // All three fields are replaced on every emission, so an earlier curriculum stays only
            // if the new state still carries data.
            collectApiResult(this, apolloWrapper.fetchSettings()) { loadState ->
                val data = loadState.dataOrNull() as SettingsQuery.Data?
                state.update { previous ->
                    previous.copy(
                        isLoading = loadState.isLoading(),
                        throwable = loadState.errorOrNull(),
                        curriculum = data?.elementaryCurriculum
                    )
                }
            }
        }
    }

}
