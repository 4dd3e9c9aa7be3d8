/*
 * Wraps a Preferences DataStore so callers can observe, write and delete single typed values by
 * PrefKey. observe turns the store's snapshot flow into a flow of one key's value, logging read
 * errors and replacing them with an empty snapshot. update and remove log and swallow any failure,
 * so callers get no error back.
 */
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
    fun <T : Any?> observe(key: PrefKey<T>, default: T): Flow<T> {
        // After a read error, the empty snapshot makes the flow emit the default once and then
        // complete, rather than throw to the collector.
        val prefs = datastore.data.catch {
            Logger.errorReporter.d(it, "Failed to read user preferences for key ${key.store.name}")
            emit(emptyPreferences())
        }

        @Suppress("UNCHECKED_CAST")
        return PreferenceUpdateFlow(prefs, key, default) as Flow<T>
    }

    suspend fun <T : Any?> update(key: PrefKey<T>, value: T) {
        try {
            datastore.edit { it[key.store] = value }
        } catch (ex: Throwable) {
            Logger.errorReporter.d(ex, "Failed to update user preferences for key ${key.store.name}")
        }
    }

    suspend fun <T : Any?> remove(key: PrefKey<T>) {
        try {
            datastore.edit { it.remove(key.store) }
        } catch (ex: Throwable) {
            Logger.errorReporter.d(ex, "Failed to remove user preferences for key ${key.store.name}")
        }
    }

    // Emits the key's value from each preferences snapshot, or the default when it is not set.
    private class PreferenceUpdateFlow<T>(
        private val upstream: Flow<Preferences>,
        private val key: PrefKey<T>,
        private val default: T?,
    ) : Flow<Any?> {

        override suspend fun collect(collector: FlowCollector<Any?>) {
            upstream.collect { prefs ->
                val value: Any? = prefs[key.store] ?: default
                collector.emit(value)
            }
        }
    }
}
