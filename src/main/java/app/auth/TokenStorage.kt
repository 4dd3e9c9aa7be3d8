/*
 * Stores the Tara token pair as one JSON string in SharedPreferences, decodes it back on load, and
 * removes it on clear.
 */
package app.auth

import android.content.SharedPreferences
import androidx.core.content.edit
import jp.ellanix.tara.core.preferences.SharedPreferencesKeys
import jp.ellanix.tara.core.schema.tara.TaraAuthToken
import kotlinx.serialization.json.Json

/** Keeps the Tara token pair as JSON under SharedPreferencesKeys.TARA_AUTH_TOKEN. */
class TokenStorage(
    private val preferences: SharedPreferences,
    private val json: Json,
) {
    fun load(): TaraAuthToken? {
        // An absent key returns null at once.
        val stored = preferences.getString(SharedPreferencesKeys.TARA_AUTH_TOKEN.value, null) ?: return null
        // A stored string that fails to decode also yields null rather than throwing, so a corrupt
        // entry reads the same as no token.
        return runCatching { json.decodeFromString(TaraAuthToken.serializer(), stored) }.getOrNull()
    }

    fun save(token: TaraAuthToken) {
        // The edit block applies asynchronously by default and replaces any earlier pair.
        preferences.edit {
            putString(SharedPreferencesKeys.TARA_AUTH_TOKEN.value, json.encodeToString(TaraAuthToken.serializer(), token))
        }
    }

    fun clear() {
        preferences.edit { remove(SharedPreferencesKeys.TARA_AUTH_TOKEN.value) }
    }

    /**
     * Same as load and save, under the names other callers use.
     */
    fun getTaraAuthToken(): TaraAuthToken? = load()

    fun setTaraAuthToken(token: TaraAuthToken) = save(token)
}
