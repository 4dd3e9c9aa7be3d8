package missiondetail

import analytics.ScreenInfo
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di.SettingsEntryPoint
import app.launch.navigation.MissionDetailNavigationImpl
import app.prefs.PrefKey
import dagger.hilt.android.EntryPointAccessors
import jp.ellanix.tara.original.feature.missionDetail.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import originalB.awaitMain
import stubserver.StubServer
import java.time.Duration

/**
 * Test helper: the junior-high student's way to mission detail from the start (the launcher, the
 * login screen with the seed account, then a mission opened as the mission list opens it), and the
 * rows read and tapped as they show.
 */
class MissionDetailWalk(private val compose: ComposeTestRule) {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    val server: StubServer = StubServer.start(0)
    val opened = mutableListOf<ActivityController<out Activity>>()

    init {
        val base = server.baseUrl().removeSuffix("/")
        val settings = EntryPointAccessors.fromApplication(app, SettingsEntryPoint::class.java).userPreferencesRepository()
        runBlocking {
            listOf(
                PrefKey.ServerEnvTaraApiBaseUrlKey, PrefKey.ServerEnvTaraLearnBaseUrlKey,
                PrefKey.ServerEnvAyaApiBaseUrlKey, PrefKey.ServerEnvAyaLearnBaseUrlKey, PrefKey.ServerEnvAyaManageBaseUrlKey,
            ).forEach { settings.update(it, base) }
        }
    }

    /** The login screen from the launcher with the junior-high seed account; it then restarts the launcher. */
    fun logIn() {
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        start(settle()!!)
        compose.onNodeWithTag("username", useUnmergedTree = true).performTextInput("junior")
        compose.onNodeWithTag("password", useUnmergedTree = true).performTextInput("junior-pass")
        compose.onNodeWithTag("login", useUnmergedTree = true).performScrollTo().performClick()
        assertNotNull(settle())
    }

    /** Mission detail as the mission list opens it (the list's navigation); the controller of its screen. */
    fun openMission(missionId: String): ActivityController<out Activity> {
        start(MissionDetailNavigationImpl(app).createIntent(missionId, ScreenInfo("mission-list")))
        return opened.last()
    }

    fun rows(controller: ActivityController<out Activity>): View = controller.get().findViewById<View>(R.id.recycler_view)!!

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            .also { opened += it }.get()

    /** Runs the main looper until the app starts an activity (its intent), at most 20 s. */
    fun settle(): Intent? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Scrolls the rows down, as a user would, until a row shows [text]. */
    fun awaitText(rows: View, text: String): TextView {
        awaitMain { findText(rows, text) != null || false.also { rows.scrollBy(0, 300) } }
        return findText(rows, text) ?: throw AssertionError("no row shows $text")
    }

    /** Waits until a composable shows [text] (scrolling [rows] down, when given, until one does). */
    fun awaitNode(text: String, rows: View? = null) {
        val shown = { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        awaitMain { shown() || false.also { rows?.scrollBy(0, 300) } }
        assertTrue("shown: $text", shown())
    }

    /** The row a text stands in: the nearest parent that takes taps. */
    fun row(rows: View, text: String): View =
        generateSequence(awaitText(rows, text) as View) { it.parent as? View }.first { it.hasOnClickListeners() }

    fun close() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
