/*
 * Persists one Boolean under a single preferences key. getFlag reads the current value once and
 * returns false when nothing was stored.
 */
package app.auth

import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import kotlinx.coroutines.flow.first

class BooleanFlagStore(
    private val preferencesStore: UserPreferencesRepository,
) : OctoberLeaves {
    override suspend fun setFlag(flag: Boolean) {
        preferencesStore.update(
            key = PrefKey.JuniorHighDoNotShowAgainBrivoZoGuideDialogKey,
            value = flag,
        )
    }

    override suspend fun getFlag(): Boolean {
        // first() suspends until the store emits, then stops collecting.
        return preferencesStore.observe(
            key = PrefKey.JuniorHighDoNotShowAgainBrivoZoGuideDialogKey,
            default = false,
        ).first()
    }
}
