/*
 * Posts the alarm reminder notification and registers the notification channel it is posted to.
 * createNotificationChannels deletes the listed older channels and registers
 * "alarm_notification_channel_id_3" with high importance and a sound taken from a raw resource.
 * buildNotification targets the same ID string, so the two literals must stay identical.
 * showNotification checks that notifications are enabled, builds the notification with the
 * caller's tap intent, and posts it under an ID derived from alarmId. Icon and sound resource IDs
 * are read once into private properties of the object.
 */
package alarm2

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.text.format.DateUtils
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import images.StringResourceIdsExtra
import app.logging.Logger
import resources.CourseDetailFragmentKt
import sound.SoundResourceIds

object AlarmNotificationHelper {
    // 削除対象の古い NotificationChannel の ID
    private val ALARM_NOTIFICATION_CHANNEL_IDS = listOf(
        "alarm_notification_channel_id",
        "alarm_notification_channel_id_2",
    )

    /**
     * This raw resource ID becomes the final path segment of the channel's sound URI in
     * setChannelSound.
     */
    @RawRes
    private val alarmSoundResId: Int = SoundResourceIds.alarmSound

    fun showNotification(
        context: Context,
        alarmId: Long,
        contentIntent: PendingIntent,
    ) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        // When the user has turned notifications off, nothing is posted or queued; the call only
        // logs and returns.
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            Logger.log("通知が許可されていません")
        } else {
            val notification = buildNotification(
                context = context,
                contentPendingIntent = contentIntent,
            )
            // Long.hashCode folds the upper 32 bits into the lower ones, so 1 and 4294967296 both
            // give 1. IDs with equal hashes share one notification slot, and the later post
            // replaces the earlier one.
            notificationManagerCompat.notify(alarmId.hashCode(), notification)
        }
    }

    // NOTE: NotificationChannel の作成・登録
    fun createNotificationChannels(context: Context) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        // Removes channels registered under the older IDs so that only the "_3" channel is left in
        // the app's notification settings.
        ALARM_NOTIFICATION_CHANNEL_IDS.forEach { id ->
            notificationManagerCompat.deleteNotificationChannel(id)
        }

        val channel = NotificationChannel(
            "alarm_notification_channel_id_3",
            "[小学]アラーム",
            NotificationManagerCompat.IMPORTANCE_HIGH,
        )
        // The sound has to be on the channel object before it is registered, because the system
        // ignores sound changes to a channel that already exists.
        setChannelSound(
            channel = channel,
            context = context,
            soundRawResId = alarmSoundResId,
        )

        // Creating a channel whose ID already exists keeps that channel's existing sound and
        // importance, so calling this again leaves them unchanged.
        notificationManagerCompat.createNotificationChannel(channel)
    }

    private fun setChannelSound(
        channel: NotificationChannel,
        context: Context,
        @RawRes soundRawResId: Int,
    ) {
        val soundAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
            .build()

        channel.setSound(
            Uri.parse("android.resource://${context.packageName}/$soundRawResId"),
            soundAttributes,
        )
    }

    /**
     * Large icon and expanded picture are decoded into bitmaps in buildNotification; the small
     * icon is passed as a resource ID.
     */
    @DrawableRes
    private val largeIconResId: Int = StringResourceIdsExtra.alarmLargeIcon

    @DrawableRes
    private val bigPictureResId: Int = StringResourceIdsExtra.alarmBigPicture

    @DrawableRes
    private val smallIconResId: Int = CourseDetailFragmentKt.notificationSmallIcon

    private fun buildNotification(
        context: Context,
        contentPendingIntent: PendingIntent,
    ): Notification {
        // Both bitmaps are decoded again on every call, so each posted notification carries its
        // own copies.
        val largeIcon = BitmapFactory.decodeResource(context.resources, largeIconResId)
        val bigPicture = BitmapFactory.decodeResource(context.resources, bigPictureResId)

        // On Android 8 and later the channel's importance and sound apply, and setPriority only
        // affects older versions. With autoCancel false, a tap keeps the notification; it stays
        // until it is swiped away or the one-day timeout passes.
        return NotificationCompat.Builder(context, "alarm_notification_channel_id_3")
            // 通知の小さいアイコンを指定
            .setSmallIcon(smallIconResId)
            // 通知タイトルを変更
            .setContentTitle("スタサプの じかんだよ🕐🌟")
            // 通知本文を変更
            .setContentText("アプリを ひらいて まずは 1レッスン やってみよう😊🎵")
            // 通知タップ時の PendingIntent を指定
            .setContentIntent(contentPendingIntent)
            // 通知の大きいアイコンを変更
            .setLargeIcon(largeIcon)
            .setStyle(
                // 展開表示用のスタイルを指定
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bigPicture),
            )
            // 通知の優先度を指定
            .setPriority(NotificationCompat.PRIORITY_MAX)
            // 通知のカテゴリを指定
            // アラームアプリ用の通知に設定
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            // ロック画面での通知の表示方法を指定
            // すべての情報を表示する
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // 通知をタップしても自動で削除されないようにする
            .setAutoCancel(false)
            // タイムアウトで自動で削除されるようにする
            .setTimeoutAfter(DateUtils.DAY_IN_MILLIS)
            .build()
    }
}
