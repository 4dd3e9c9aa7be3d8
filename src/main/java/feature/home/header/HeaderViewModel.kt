/*
 * Decides whether the header shows the achievement badge tooltip by combining a stored "do not
 * show again" preference with the home state and a badge-enabled flag, and exposes the result as a
 * StateFlow in the supplied scope. Calling markBadgeTooltipShown writes that preference, which
 * flows back through the same combine and turns the tooltip off.
 */
package feature.home.header

import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import jp.ellanix.tara.elementary.feature.home.HomeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HeaderViewModel(
    private val preferencesStore: UserPreferencesRepository,
    private val coroutineScope: CoroutineScope,
    kikumaruStateFlow: Flow<HomeState?>,
    enabledAchievementBadgeFlow: Flow<Boolean>,
) {
    data class HeaderState(
        val showAchievementBadgeTooltip: Boolean,
    ) {
        companion object {
            val default: HeaderState = HeaderState(false)
        }
    }

    /**
     * The tooltip shows only when all four checks hold. The null check is separate because a null
     * state also passes the Onboarding check. With WhileSubscribed(5_000), upstream collection
     * continues for 5 seconds after the last collector leaves, and collectors see false until the
     * first combined value arrives.
     */
    val headerState = combine(
        preferencesStore.observe(PrefKey.DoNotShowAgainAchievementBadgeStatusBarItemTooltipKey, false),
        kikumaruStateFlow,
        enabledAchievementBadgeFlow,
    ) { doNotShowAgain, kikumaruState, enabledAchievementBadge ->
        HeaderState(
            showAchievementBadgeTooltip = listOf(
                enabledAchievementBadge,
                kikumaruState != null,
                kikumaruState !is HomeState.Onboarding,
                !doNotShowAgain,
            ).all { it },
        )
    }.stateIn(
        coroutineScope,
        SharingStarted.WhileSubscribed(5_000),
        HeaderState.default,
    )

    /**
     * The write runs in its own coroutine and returns at once. The tooltip hides only after the
     * store emits the new value into headerState.
     */
    fun markBadgeTooltipShown() {
        coroutineScope.launch {
            preferencesStore.update(PrefKey.DoNotShowAgainAchievementBadgeStatusBarItemTooltipKey, true)
        }
    }
}
