/*
 * Starts the app from outside the way Android would: VIEW intents resolved through the manifest, a
 * push message turned into a notification and tapped, and a fresh launch after the account's
 * canUseTara is switched off. Each test runs against a server that FromLauncher starts when the
 * test instance is built. FromLauncher.walk carries a started intent through the activities it
 * opens until a stop condition holds. Tests then assert on the last activity reached, or on the
 * exact list of activities started.
 */
package start

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import jp.ellanix.tara.launch.LauncherActivity
import jp.ellanix.tara.launch.messaging.TaraFirebaseMessagingService
import jp.ellanix.tara.original.feature.taraSearch.TaraSearchActivity
import jp.ellanix.tara.original.router.RouterActivity
import jp.ellanix.tara.student.feature.drataVia.elementary.ElementaryDrataViaActivity
import jp.ellanix.tara.student.feature.login.LoginActivity
import jp.ellanix.tara.student.feature.lorsaRel.AyaIntroduceForLorsaRelActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubSession
import ui.FreshChoreographer

/** Links from outside (a VIEW intent, a tapped push notification) and the ineligible answer, from the start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LinksTest {
    @get:Rule val fresh = FreshChoreographer()
    @get:Rule val compose = createEmptyComposeRule()
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Started while the instance is built, before any test body runs; the After step stops it.
     */
    private val server = FromLauncher.startServer()

    @After
    fun stop() = server.stop()

    /** The activity the manifest resolves [intent] to, as Android would start it. */
    private fun resolved(intent: Intent): Intent {
        // The !! makes the test fail at once when the manifest has no activity for the intent.
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        // Copying the intent keeps its data and flags; only the target class is filled in.
        return Intent(intent).setClassName(info.packageName, info.name)
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun elementaryLinkFromOutsideReachesItsScreen() {
        // All three schemes must resolve to the launcher; the host and path do not matter for this
        // check.
        for (scheme in listOf("ellanix-tara", "ellanix-elementary-tara", "sampleapp-kids")) {
            assertEquals(LauncherActivity::class.java.name, resolved(Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://screen/x"))).component?.className)
        }
        // Logs in first, so the link is followed by an account that is already signed in.
        FromLauncher.loginFromLauncher(compose, "elementary", "elementary-pass", stop = { it !is LauncherActivity })
        // As the learning screen hands a link on: a VIEW intent in a new task.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellanix-elementary-tara://screen/study_report/weekly")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val last = FromLauncher.walk(resolved(link), stop = { it is ElementaryDrataViaActivity }, compose = compose)
        assertEquals(ElementaryDrataViaActivity::class.java, last.get()::class.java)
    }

    @Test
    fun linkThatIsNoJavaUriStillWalksOnToLogin() {
        // Android's Uri takes the space; java.net.URI rejects it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellanix-tara://screen/a b")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val last = FromLauncher.walk(resolved(link), stop = { it is LoginActivity }, compose = compose)
        assertEquals(LoginActivity::class.java, last.get()::class.java)
    }

    @Test
    fun pushedMessageWithALinkOpensItsScreen() {
        val home = FromLauncher.loginFromLauncher(compose, "junior", "junior-pass", stop = { it !is LauncherActivity && it !is RouterActivity })
        // Pausing and stopping home, and then draining one start, puts the app in the background
        // before the message arrives.
        home.pause().stop()
        FromLauncher.nextStarted(2_000) // the app goes to the background
        // Without this grant the service may post nothing, and single() below would fail.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val message = RemoteMessage(Bundle().apply {
            putString("google.message_id", "m-link")
            putString("title", "検索してみよう")
            putString("deeplink", "ellanix-tara://screen/search")
        })
        // Calls the messaging service directly with a message built from bundle keys, as Firebase
        // would deliver it.
        Robolectric.setupService(TaraFirebaseMessagingService::class.java).onMessageReceived(message)
        // single() requires exactly one notification from this message.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        notification.contentIntent.send()
        // Sending the content intent records the activity start, which is read back here.
        val tapped = shadowOf(app).nextStartedActivity
        val last = FromLauncher.walk(resolved(tapped), stop = { it is TaraSearchActivity })
        assertEquals(TaraSearchActivity::class.java, last.get()::class.java)
    }

    @Test
    fun ineligibleAnswerStartsItsScreenOnce() {
        FromLauncher.loginFromLauncher(compose, "junior", "junior-pass", stop = { it is RouterActivity })
        FromLauncher.nextStarted(5_000) // the router's own call answers first
        // The flag changes only after the router's own call has answered, so it affects the fresh
        // launch below and nothing earlier.
        StubSession.account(server, "1001")["canUseTara"] = false
        Robolectric.buildActivity(LauncherActivity::class.java, FromLauncher.launchIntent()).setup()
        // Collects every activity started until 10 seconds pass without a new one. The equality
        // check therefore requires that exactly one screen opens.
        val started = generateSequence { FromLauncher.nextStarted(10_000) }.map { it.component?.className }.toList()
        assertEquals(listOf(AyaIntroduceForLorsaRelActivity::class.java.name), started)
    }
}
