/*
 * Keeps the older SharedPreferences key strings for two auth tokens and a user id, marked
 * deprecated so every use is flagged.
 */
package jp.ellanix.tara.core.preferences

@Deprecated("SharedPreferences keys should no longer be used")
enum class SharedPreferencesKeys(val value: String) {
    //region aya
    AYA_AUTH_TOKEN("pref_key_aya_auth_token"),
    AYA_USER_ID("pref_key_aya_user_id"),
    //endregion

    //region tara
    TARA_AUTH_TOKEN("pref_key_tara_auth_token"),
    //endregion
}
