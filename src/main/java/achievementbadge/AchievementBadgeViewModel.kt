package achievementbadge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.ApiResultFlows
import kotlinx.coroutines.launch

class AchievementBadgeViewModel(
    private val apolloWrapper: ApiWrapper,
) : ViewModel() {

    /**
     * Runs the confirm mutation in viewModelScope and ignores the result, so only the server-side
     * effect matters.
     */
    fun load() {
        viewModelScope.launch {
            apolloWrapper.apolloClient.let {
                ApiResultFlows.collectApiResult(this, it) {
                    // 結果は使わない
                }
            }
        }
    }
}
