package permission

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

/**
 * Written from its caller (the study-alarm settings report): whether the app may post notifications
 * and, from Android 12 on, schedule exact alarms ("alarms and reminders").
 */
object AlarmPermissions {
    fun isNotificationGranted(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Before Android 12 exact alarms need no grant, so the answer is true. A missing AlarmManager
     * counts as not granted.
     */
    fun isAlarmsAndRemindersGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            context.getSystemService(AlarmManager::class.java)?.canScheduleExactAlarms() == true
}
