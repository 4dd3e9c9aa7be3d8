package app.home

import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import kotlinx.coroutines.flow.first

/**
 * Spotlightオンボーディングのユーザー好み情報を保持・読み出しするClass
 */
class OnboardingSpotlightPreferences(
    private val preferencesStore: UserPreferencesRepository,
) {
    /**
     * 表示済みか非同期で読み出す
     */
    suspend fun isOnboardingShown(): Boolean =
        preferencesStore
            .observe(PrefKey.ElementaryHomeMissionPagerBubbleDismissedKey, false)
            .first()

    /**
     * 表示済みにする
     */
    suspend fun markOnboardingShown() =
        preferencesStore.update(PrefKey.ElementaryHomeMissionPagerBubbleDismissedKey, true)
}
