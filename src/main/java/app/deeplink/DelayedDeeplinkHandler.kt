package app.deeplink

import androidx.lifecycle.DefaultLifecycleObserver
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import java.net.URI
import kotlinx.coroutines.flow.first

/**
 * Holds a deep link that arrived before the app could open it (kept in the preferences under
 * PrefKey.DelayedDeeplinkUriKey) and hands it to the launch once.
 */
class DelayedDeeplinkHandler(
    private val preferencesStore: UserPreferencesRepository,
) : DefaultLifecycleObserver {
    /** A deep link the launch received directly replaces any stored one. */
    suspend fun handle(uri: URI) {
        preferencesStore.remove(PrefKey.DelayedDeeplinkUriKey)
    }

    /** Takes the stored deep link, if any; it is removed so that it opens only once. */
    suspend fun awaitDeeplink(): URI? {
        // Only the first emitted value is read; the flow is not kept observed.
        val stored = preferencesStore.observe(PrefKey.DelayedDeeplinkUriKey, "").first()
        if (stored.isEmpty()) return null
        // The key is removed before parsing, so a string that fails to parse is also dropped, and
        // the call returns null instead of throwing.
        preferencesStore.remove(PrefKey.DelayedDeeplinkUriKey)
        return runCatching { URI.create(stored) }.getOrNull()
    }

    /** Nothing is pending once the stored link has been taken. */
    suspend fun await() {
    }
}
