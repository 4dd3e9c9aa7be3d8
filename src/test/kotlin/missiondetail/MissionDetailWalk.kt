package missiondetail

import analytics.ScreenInfo
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.launch.navigation.MissionDetailNavigationImpl
import app.resources.ResourceIds
import jp.ellanix.tara.original.feature.main.MainActivity
import jp.ellanix.tara.original.feature.missionDetail.R
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import originalB.awaitMain
import start.FromLauncher

/**
 * Test helper: the junior-high student's way to mission detail from the start (the launcher and the
 * login screen with the seed account to the main screen, through start.FromLauncher, then a mission
 * opened as the mission list opens it), and the rows read and tapped as they show.
 */
class MissionDetailWalk(private val compose: ComposeTestRule) {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Started with the walk and stopped by close.
     */
    private val server = FromLauncher.startServer()
    /**
     * Every screen started, in order. The last is the one the next screen covers, and close tears
     * them down newest first.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** From the launcher through the login screen with the junior-high seed account, on to the main screen. */
    fun logIn() {
        opened += FromLauncher.loginFromLauncher(compose, "junior", "junior-pass", stop = { it is MainActivity })
    }

    /** Home's button to the mission list, then the mission's card there: mission detail as the student opens it. */
    fun openFromMissionList(missionName: String): ActivityController<out Activity> {
        val list = app.getString(ResourceIds.homeSecondaryButtonText)
        awaitNode(list)
        // onFirst, as home can show the button's text more than once.
        compose.onAllNodesWithText(list, useUnmergedTree = true).onFirst().performClick()
        awaitNode(app.getString(ResourceIds.missionListTitle))
        compose.onAllNodesWithText(missionName, useUnmergedTree = true).onLast().performClick()
        // Null from nextStarted means nothing started within 20 s.
        return start(FromLauncher.nextStarted() ?: throw AssertionError("the mission list opened nothing"))
    }

    /** Mission detail as the mission list opens it (the list's navigation); the controller of its screen. */
    fun openMission(missionId: String): ActivityController<out Activity> =
        start(MissionDetailNavigationImpl(app).createIntent(missionId, ScreenInfo("mission-list")))

    /** Starts the activity of an intent the app started, the screen before it put in the background. */
    fun start(intent: Intent): ActivityController<out Activity> =
        FromLauncher.walk(intent, opened.lastOrNull(), stop = { true }).also { opened += it }

    /**
     * Mission detail's list of rows; fails with a null pointer exception when the screen has none.
     */
    fun rows(controller: ActivityController<out Activity>): View = controller.get().findViewById<View>(R.id.recycler_view)!!

    /** The intent of the activity the app starts next, if any within 20 s. */
    fun settle(): Intent? = FromLauncher.nextStarted()

    /** Scrolls the rows down, as a user would, until a row shows [text]. */
    fun awaitText(rows: View, text: String): TextView {
        // Each failed check scrolls 300 px and still yields false, so the wait keeps polling and
        // scrolling until the text is laid out.
        awaitMain { findText(rows, text) != null || false.also { rows.scrollBy(0, 300) } }
        return findText(rows, text) ?: throw AssertionError("no row shows $text")
    }

    /** Waits until a composable shows [text] (scrolling [rows] down, when given, until one does). */
    fun awaitNode(text: String, rows: View? = null) {
        val shown = { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        awaitMain { shown() || false.also { rows?.scrollBy(0, 300) } }
        // Checked again after the wait, so a wait that runs out fails here with the text named.
        assertTrue("shown: $text", shown())
    }

    /** The row a text stands in: the nearest parent that takes taps. */
    fun row(rows: View, text: String): View =
        generateSequence(awaitText(rows, text) as View) { it.parent as? View }.first { it.hasOnClickListeners() }

    fun close() {
        // Newest first, so each screen goes before the one under it. runCatching keeps one failed
        // teardown from stopping the rest or the server stop.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
    }

    /**
     * Depth-first over the children in order; the whole text must match, and the first match wins.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
