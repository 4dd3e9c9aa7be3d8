/*
 * Logs in from the launcher as the junior-high student, stops at MainActivity, and taps each home
 * entry in turn on a 411x891 dp phone configuration. tapOnHome waits for the home list tagged
 * lazyColumn, scrolls it to the entry and clicks the first match, so entries below the visible
 * area are reached. Entries that start another activity are checked through the next started
 * intent. Entries handled inside MainActivity are checked by waiting for a text of the opened
 * screen, then pressing back to return home before the next entry.
 */
package home

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.resources.ResourceIds
import jp.ellanix.tara.original.feature.main.MainActivity
import jp.ellanix.tara.original.feature.missionDetail.MissionDetailActivity
import jp.ellanix.tara.student.feature.landenix.LandenixActivity
import jp.ellanix.tara.student.feature.learn.LearningActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import originalB.awaitMain
import resources.R
import start.FromLauncher
import ui.FreshChoreographer

/** The junior-high home tab from the start: its missions, subjects and entries, each opening its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeEntriesTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = FromLauncher.startServer()

    @After
    fun stop() = server.stop()

    /**
     * True when at least one node in the unmerged tree has exactly this text.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun tapOnHome(entry: SemanticsMatcher) {
        // The list has to exist before scrolling, because onNodeWithTag fails when no node has the
        // tag.
        awaitMain { compose.onAllNodes(hasTestTag("lazyColumn")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("lazyColumn").performScrollToNode(entry)
        // After scrolling, onFirst tolerates an entry text that appears more than once, which a
        // single-node lookup would reject.
        compose.onAllNodes(entry, useUnmergedTree = true).onFirst().performClick()
    }

    @Test
    fun homeShowsMissionsSubjectsAndEntriesThatOpenTheirScreens() {
        val main = FromLauncher.loginFromLauncher(compose, "junior", "junior-pass", stop = { it is MainActivity }).get() as ComponentActivity
        awaitMain { shows("今週の数学") }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()

        // Entries that start another activity.
        listOf(
            hasText("今週の数学") to MissionDetailActivity::class.java.name,
            hasText("I am ～") to LearningActivity::class.java.name,
            hasTestTag("landenix-banner") to LandenixActivity::class.java.name,
            hasTestTag("OTHER_GRADE") to Intent.ACTION_VIEW,
        ).forEach { (entry, screen) ->
            tapOnHome(entry)
            // Waits up to 5_000 for the started intent; a null result makes the comparison below
            // fail.
            val started = FromLauncher.nextStarted(5_000)
            // The OTHER_GRADE entry starts an implicit ACTION_VIEW intent with no component, so
            // the value compared falls back to the action whenever the class name is null.
            assertEquals(screen, started?.component?.className ?: started?.action)
        }

        // Entries that open a screen of the main screen's own, then back to home.
        listOf(
            hasText(app.getString(ResourceIds.homeSecondaryButtonText)) to app.getString(ResourceIds.missionListTitle),
            hasText("数学") to "正負の数",
            hasText(app.getString(R.string.pages_home_alnoVio_nextTest)) to "1学期中間テスト",
            hasTestTag("ENTRANCE_EXAM") to "高校の学習をのぞいてみよう",
        ).forEach { (entry, screen) ->
            tapOnHome(entry)
            awaitMain { shows(screen) }
            // The expected text is passed as the failure message, so a failure names the screen
            // that did not open.
            assertTrue(screen, shows(screen))
            // Going back returns to home, where the next tapOnHome looks for the lazyColumn again.
            main.onBackPressedDispatcher.onBackPressed()
        }
    }
}
