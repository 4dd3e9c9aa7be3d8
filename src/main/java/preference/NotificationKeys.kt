package preference

/** Preference keys of the push notification settings. */
enum class NotificationKeys(val value: String) {
    /**
     * value is the stored preference key, and changing it orphans the saved token.
     */
    TOKEN_KEY("pref_key_push_notification_token"),
}
