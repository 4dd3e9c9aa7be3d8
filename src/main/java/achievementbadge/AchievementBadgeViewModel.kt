/*
 * Sends the ConfirmLatestUnconfirmedAchievedBadge mutation from the ViewModel's coroutine scope,
 * so the work is cancelled when the ViewModel is cleared.
 */
package achievementbadge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.collectApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AchievementBadgeViewModel @Inject constructor(
    private val apolloWrapper: ApiWrapper,
) : ViewModel() {

    fun load() {
        viewModelScope.launch {
            apolloWrapper.apolloClient.let {
                // collectApiResult gets this launched coroutine's scope together with the freshly
                // built mutate call.
                collectApiResult(this, it) {
                    // 結果は使わない
                }
            }
        }
    }
}
