/*
 * Holds the badge list screen's state in one StateFlow that the screen reads. requestData starts a
 * coroutine in viewModelScope that collects the results of createBadgeApi and folds each one into
 * that state. The state starts as EMPTY and changes only inside requestData.
 */
package jp.ellanix.tara.elementary.feature.achievementBadge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.achievement2.AchievementBadgeListQuery
import app.support.collectApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AchievementBadgeViewModel @Inject constructor(
    private val apolloWrapper: AchievementBadgeApiModule,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ViewState.EMPTY)
    val uiState = _uiState.asStateFlow()

    fun requestData() {
        viewModelScope.launch {
            // Every emitted result sets data, throwable and isLoading together, so each state
            // reflects one result rather than a merge with earlier ones.
            collectApiResult(apolloWrapper.createBadgeApi()) { result ->
                _uiState.update { state ->
                    state.copy(
                        data = result.dataOrNull(),
                        throwable = result.errorOrNull(),
                        isLoading = result.isLoading()
                    )
                }
            }
        }
    }

    data class ViewState(
        val data: AchievementBadgeListQuery.Data?,
        val throwable: Throwable?,
        val isLoading: Boolean
    ) {
        companion object {
            /**
             * Initial value: no data, no error and not loading, so the screen draws only its frame
             * until requestData first emits.
             */
            val EMPTY: ViewState = ViewState(
                data = null,
                throwable = null,
                isLoading = false
            )
        }
    }
}
