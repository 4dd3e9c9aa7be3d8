/*
 * Feeds RemoteMessages straight to TaraFirebaseMessagingService's onMessageReceived and checks the
 * posted notifications through Robolectric's NotificationManager shadow. receive() grants the
 * notification permission first, so a missing notification comes from the service's own rule. The
 * foreground case starts the service's ForegroundObserver by hand and stops it afterwards.
 */
package platform

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import jp.ellanix.tara.launch.messaging.TaraFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push message received by the app's messaging service is shown only while the app is in the background. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, so each read lists the notifications posted up to that point.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun receive(id: String) {
        // The permission is granted on every call, so the checks test the foreground rule and not
        // the permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val message = RemoteMessage(Bundle().apply {
            putString("google.message_id", id)
            putString("title", "今日の学習")
            putString("body", "ミッションが届きました")
        })
        // A new service instance is set up for each message.
        Robolectric.setupService(TaraFirebaseMessagingService::class.java).onMessageReceived(message)
    }

    @Test
    fun messageInTheBackgroundIsShownAsANotification() {
        receive("m1")
        // Exactly one notification is expected, with the message's title as its content title.
        assertEquals(1, notifications.size)
        assertEquals("今日の学習", shadowOf(notifications[0]).contentTitle)
    }

    @Test
    fun messageInTheForegroundIsDropped() {
        val observer = TaraFirebaseMessagingService.ForegroundObserver
        // Calling onStart puts the observer into the foreground state before the message arrives.
        observer.onStart(ProcessLifecycleOwner.get())
        try {
            receive("m2")
            assertTrue(notifications.isEmpty())
        } finally {
            // onStop runs in finally, so the shared observer returns to the background state even
            // when the assertion fails and later tests see the app in the background.
            observer.onStop(ProcessLifecycleOwner.get())
        }
    }
}
