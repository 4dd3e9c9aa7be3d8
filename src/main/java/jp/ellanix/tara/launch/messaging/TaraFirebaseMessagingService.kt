package jp.ellanix.tara.launch.messaging

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import app.logging.Logger

import notification.NotificationHelper
import notification.put

import preference.NotificationKeys

/**
 * Shows a notification for each message received outside the foreground. Messages that arrive
 * while the app is in the foreground are dropped without being displayed.
 */
class TaraFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Notifications are only shown while the app is not in the foreground
        if (!ForegroundObserver.isInForeground) {
            NotificationHelper.showNotification(this, remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        Logger.report("Refreshed FirebaseMessaging token")
        // Overwrites any earlier value stored under TOKEN_KEY, so only the latest token is kept.
        put(NotificationKeys.TOKEN_KEY, token)
    }

    object ForegroundObserver : DefaultLifecycleObserver {
        /**
         * Starts false, so a message that arrives before the first foreground callback is shown as
         * a notification. Only this observer can change it.
         */
        var isInForeground = false
            private set

        // Called when the app comes to the foreground
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            isInForeground = true
        }

        // Called when the app leaves the foreground
        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            isInForeground = false
        }
    }
}
