/*
 * Tracks one persisted Boolean under a single preferences key. observeFlag streams it with a
 * default of false, and markFlagSet writes true; no method here writes false.
 */
package app.auth

import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import kotlinx.coroutines.flow.Flow

class FlagRepository(
    private val preferencesStore: UserPreferencesRepository,
) : FlagSource {
    override fun observeFlag(): Flow<Boolean> {
        return preferencesStore.observe(
            key = PrefKey.NotificationPermissionAlreadyAskedKey,
            default = false,
        )
    }

    override suspend fun markFlagSet() {
        preferencesStore.update(
            key = PrefKey.NotificationPermissionAlreadyAskedKey,
            value = true,
        )
    }
}
