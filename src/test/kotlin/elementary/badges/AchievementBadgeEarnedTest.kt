/*
 * Renders the badge-earned popup in a bare activity and checks what happens when the list button
 * is tapped. The popup gets the badge fragment from one home query run against a stub server, and
 * it talks back to that same server through the session for the login id elementary. The test
 * first checks that only goToList fires, then polls the server until its home query reports no
 * unseen badge. Sounds are muted through a composition local, and Firebase is set up first because
 * the popup logs to it.
 */
package elementary.badges

import achievementbadge.AchievementBadgeEarnedScreen
import achievementbadge.AchievementBadgeViewModel
import achievementbadge.ApiWrapper
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import app.mission.mutation.ElementaryHomeQuery
import app.sound.SoundEffectPlayer
import app.sound.SoundEffectorProvider
import jp.ellanix.tara.core.sound.SoundEffect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/** The badge-earned popup on the elementary home: it shows the child's newest badge once (the server is told it was seen), and leads to the badge list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AchievementBadgeEarnedTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Port 0 lets the server take any free port; each test instance starts its own server, and
     * stop below shuts it down after the test.
     */
    private val server = StubServer.start(0)

    /**
     * Does nothing and never calls onCompleted, so the screen neither plays a sound nor gets a
     * completion callback.
     */
    private val silent = object : SoundEffectPlayer {
        override fun play(soundEffect: SoundEffect, lifecycle: Lifecycle?, onCompleted: (() -> Unit)?) = Unit
    }

    @After
    fun stop() = server.stop()

    @Test
    fun newestBadgeIsShownOnceAndLeadsToTheList() {
        // The popup logs its view to Firebase Analytics (default app from Firebase's init provider; its sessions service
        // is left unbound, as Robolectric's bind gives no binder).
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val api = StubSession.api(server, "elementary")
        // This is read once, before the screen exists, and the popup is handed this snapshot
        // rather than a live query. So the snapshot still holds the unseen badge, while the loop
        // below watches the server's copy of it go away.
        val earned = runBlocking { api.query { ElementaryHomeQuery() }.flow.first() }.achievementBadgeEarnedFragment
        // Records which callbacks fire and in what order. The assertion expects exactly one entry,
        // so a dismiss or close firing along with list would fail it.
        val calls = mutableListOf<String>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(SoundEffectorProvider provides silent) {
                AchievementBadgeEarnedScreen.Screen(
                    earned,
                    onDismiss = { calls += "dismiss" },
                    goToList = { calls += "list" },
                    onClose = { calls += "close" },
                    viewModel = AchievementBadgeViewModel(ApiWrapper(api)),
                )
            }
        }

        compose.onNodeWithText("はじめの一歩").assertExists()
        compose.onNodeWithText("Achievement badge list").performClick()
        assertEquals(listOf("list"), calls)

        // Shown once: the server no longer has an unseen badge for the child.
        var latest = earned.achievementBadgeStatus.latestUnconfirmedAchievedBadge
        // The server learns the badge was seen only after the view model's own work runs, so the
        // test polls for at most ten seconds. If the badge is still unseen at the deadline, the
        // loop ends and assertNull fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (latest != null && System.currentTimeMillis() < deadline) {
            // Work the view model posts to the main thread runs only when the paused main looper
            // is idled here. Without this, the server would never be told.
            shadowOf(Looper.getMainLooper()).idle()
            latest = runBlocking { api.query { ElementaryHomeQuery() }.flow.first() }.achievementBadgeEarnedFragment.achievementBadgeStatus.latestUnconfirmedAchievedBadge
        }
        assertNull(latest)
    }
}
