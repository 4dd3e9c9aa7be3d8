package app.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class UserPreferencesRepository(
    private val datastore: DataStore<Preferences>,
) {
    /**
     * Values come from each preferences snapshot; a read failure is logged and replaced by empty
     * preferences, so collectors see the default instead of an error.
     */
    fun <T : Any?> observe(datastoreKey: PrefKey<T>, defaultValue: T): Flow<T> {
        val prefs = datastore.data.catch {
            Logger.errorReporter.d(it, "Failed to read user preferences for key ${datastoreKey.store.name}")
            // Emitting empty preferences here makes every key fall back to its default for this
            // snapshot.
            emit(emptyPreferences())
        }

        @Suppress("UNCHECKED_CAST")
        return PreferenceUpdateFlow(prefs, datastoreKey, defaultValue) as Flow<T>
    }

    /**
     * Write failures are logged and swallowed, so callers cannot tell whether the value was
     * stored.
     */
    suspend fun <T : Any?> update(datastoreKey: PrefKey<T>, value: T) {
        try {
            datastore.edit { it[datastoreKey.store] = value }
        } catch (ex: Throwable) {
            Logger.errorReporter.d(ex, "Failed to update user preferences for key ${datastoreKey.store.name}")
        }
    }

    /**
     * Removing a key makes observers emit the default again; failures are only logged.
     */
    suspend fun <T : Any?> remove(datastoreKey: PrefKey<T>) {
        try {
            datastore.edit { it.remove(datastoreKey.store) }
        } catch (ex: Throwable) {
            Logger.errorReporter.d(ex, "Failed to remove user preferences for key ${datastoreKey.store.name}")
        }
    }

    // Emits the key's value from each preferences snapshot, or the default when it is not set.
    private class PreferenceUpdateFlow<T>(
        private val upstream: Flow<Preferences>,
        private val datastoreKey: PrefKey<T>,
        private val defaultValue: T?,
    ) : Flow<Any?> {

        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect { prefs ->
                val value: Any? = prefs[datastoreKey.store] ?: defaultValue
                collector.emit(value)
            }
        }
    }
}
