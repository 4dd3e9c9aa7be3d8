package notification

import android.content.Context
import androidx.core.content.edit
import preference.NotificationKeys

/** Stores a push notification setting in the app's notification preferences. */
fun Context.put(key: NotificationKeys, value: String) {
    // edit {} applies asynchronously: the value is readable at once but reaches disk later.
    getSharedPreferences("notification_preferences", Context.MODE_PRIVATE).edit { putString(key.value, value) }
}
