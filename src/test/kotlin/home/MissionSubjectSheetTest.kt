/*
 * Logs in as the junior-high student, opens the mission list from home's secondary button, and
 * works the mission subject sheet through its settings button. openSheetFromTheMissionList waits
 * for that button, opens the sheet and returns the switch tagged for 理科. The test turns that
 * switch from off to on, confirms, waits for the confirm button to disappear and checks that the
 * mission list is shown again. It then reopens the sheet, now closed and opened anew, and expects
 * the switch to be on.
 */
package home

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.resources.ResourceIds
import jp.ellanix.tara.original.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import originalB.awaitMain
import start.FromLauncher
import ui.FreshChoreographer

/** The mission subject sheet opened from the mission list: a subject switched on is saved, and the list's sheet then shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MissionSubjectSheetTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = FromLauncher.startServer()

    @After
    fun stop() = server.stop()

    private fun shows(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun openSheetFromTheMissionList(): androidx.compose.ui.test.SemanticsNodeInteraction {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The button text has to be present before the click, because onNodeWithText fails when
        // nothing matches.
        awaitMain { shows(app.getString(ResourceIds.missionSubjectSettingButton)) }
        compose.onNodeWithText(app.getString(ResourceIds.missionSubjectSettingButton), useUnmergedTree = true).performClick()
        // The switch tag has to appear before it is returned, so callers can assert on it straight
        // away.
        awaitMain { compose.onAllNodes(hasTestTag("理科-mission-subject-switch")).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNodeWithTag("理科-mission-subject-switch")
    }

    @Test
    fun aSubjectSwitchedOnInTheSheetIsSavedAndShownWhenTheListOpensItAgain() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        FromLauncher.loginFromLauncher(compose, "junior", "junior-pass", stop = { it is MainActivity })
        awaitMain { shows(app.getString(ResourceIds.homeSecondaryButtonText)) }
        // The secondary-button label may match more than one node, so the first match is clicked.
        compose.onAllNodes(hasText(app.getString(ResourceIds.homeSecondaryButtonText)), useUnmergedTree = true).onFirst().performClick()

        // assertIsOff fails the test if the subject already starts on, rather than letting the
        // click switch it off.
        openSheetFromTheMissionList().assertIsOff().performClick()
        compose.onNodeWithText(app.getString(ResourceIds.confirm)).performClick()
        // The confirm label disappearing is taken as the sheet having closed, and only after that
        // is the mission list title expected.
        awaitMain { !shows(app.getString(ResourceIds.confirm)) }
        assertTrue(shows(app.getString(ResourceIds.missionListTitle)))

        // A second opening after the sheet closed has to show the switch on.
        openSheetFromTheMissionList().assertIsOn()
    }
}
