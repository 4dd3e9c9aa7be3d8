package notification

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.RemoteMessage

/** Shows a received push message as a notification that opens its link, or the app. */
object NotificationHelper {
    private const val CHANNEL_ID = "push_notification_channel_id"

    fun showNotification(context: Context, remoteMessage: RemoteMessage) {
        // Without the permission this returns before any channel or notification is made, so the
        // message is dropped without notice.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return
        val manager = NotificationManagerCompat.from(context)
        // Creating a channel that already exists keeps the importance the user chose, so this can
        // run for every message.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName("お知らせ").build(),
        )
        // A message with a link (its "deeplink") opens it: the manifest's VIEW filter hands it to the
        // launcher, which routes it; any other message opens the app.
        val openApp = remoteMessage.data["deeplink"]?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(context.packageName) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Title and body fall back to the data keys, which covers data-only messages. Without
        // either, the field is left unset.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(remoteMessage.notification?.title ?: remoteMessage.data["title"])
            .setContentText(remoteMessage.notification?.body ?: remoteMessage.data["body"])
            .setAutoCancel(true)
            .setContentIntent(openApp?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        // The id is messageId's hash, and a null messageId hashes to 0. Messages with the same id
        // replace each other's notification instead of stacking.
        manager.notify(remoteMessage.messageId.hashCode(), notification)
    }
}
