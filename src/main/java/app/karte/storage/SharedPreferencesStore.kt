/*
 * Keeps single values in a private SharedPreferences file named from a fixed prefix plus the
 * namespace and app key, so each pair gets its own file. Reads and writes pick the getter or
 * setter from the runtime type of a value.
 */
package app.karte.storage

import android.content.Context
import android.content.SharedPreferences

internal class SharedPreferencesStore(
    context: Context,
    appKey: String,
    namespace: String
) : KeyValueStore {

    private val prefs: SharedPreferences = context.getSharedPreferences("io.karte.android.tracker.Data_${namespace}${appKey}", Context.MODE_PRIVATE)

    /**
     * Types not listed below are skipped without error, but apply still runs. A Double is narrowed
     * to Float before storage.
     */
    override fun put(key: String, value: Any?) {
        val edit = prefs.edit()
        if (value == null || value is String) {
            edit.putString(key, value as? String)
        } else if (value is Int) {
            edit.putInt(key, value)
        } else if (value is Long) {
            edit.putLong(key, value)
        } else if (value is Float) {
            edit.putFloat(key, value)
        } else if (value is Double) {
            edit.putFloat(key, value.toFloat())
        } else if (value is Boolean) {
            edit.putBoolean(key, value)
        }
        edit.apply()
    }

    override fun clear() {
        prefs.edit().clear().apply()
    }

    /**
     * The default's type picks the getter, so put("k", 1.5) then get("k", 0.0) returns 1.5f as a
     * Float, not a Double.
     */
    override fun get(key: String, defaultValue: Any?): Any? {
        return when {
            defaultValue == null ||
                defaultValue is String -> prefs.getString(key, defaultValue as? String)
            defaultValue is Int -> prefs.getInt(key, defaultValue)
            defaultValue is Long -> prefs.getLong(key, defaultValue)
            defaultValue is Float -> prefs.getFloat(key, defaultValue)
            defaultValue is Double -> prefs.getFloat(key, defaultValue.toFloat())
            defaultValue is Boolean -> prefs.getBoolean(key, defaultValue)
            else -> defaultValue
        }
    }
}
