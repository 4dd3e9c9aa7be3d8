/*
 * Saves, reads and removes the auth token and the user ID as strings in SharedPreferences, each
 * under its own key.
 */
package app.auth

import android.content.SharedPreferences
import androidx.core.content.edit
import jp.ellanix.tara.core.preferences.SharedPreferencesKeys

class AyaAuthPreferences(private val preferences: SharedPreferences) {
    fun saveAuthToken(ayaAuthToken: String) {
        // The androidx edit block applies changes with apply by default, so the in-memory value
        // updates at once while the disk write happens later.
        preferences.edit {
            putString(SharedPreferencesKeys.AYA_AUTH_TOKEN.value, ayaAuthToken)
        }
    }

    fun getAuthToken(): String? {
        // Returns null when no token was saved or after clearAuthToken.
        return preferences.getString(SharedPreferencesKeys.AYA_AUTH_TOKEN.value, null)
    }

    fun clearAuthToken() {
        preferences.edit {
            remove(SharedPreferencesKeys.AYA_AUTH_TOKEN.value)
        }
    }

    fun saveUserId(ayaUserId: String) {
        preferences.edit {
            putString(SharedPreferencesKeys.AYA_USER_ID.value, ayaUserId)
        }
    }

    fun getUserId(): String? {
        return preferences.getString(SharedPreferencesKeys.AYA_USER_ID.value, null)
    }

    fun clearUserId() {
        preferences.edit {
            remove(SharedPreferencesKeys.AYA_USER_ID.value)
        }
    }
}
