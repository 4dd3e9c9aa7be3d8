/*
 * Walks the app from the launcher to my page's settings tab through the Compose test rule. It
 * signs in as "junior" and stops at MainActivity. It then taps the my page icon and follows the
 * started screens to MyPageActivity. After opening the settings tab and clicking the sound switch,
 * it reads the account's settings from the server with MyPageSettingsQuery.
 */
package studentlearn

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.graphql.elementary.MyPageSettingsQuery
import app.resources.ResourceIds
import jp.ellanix.tara.original.feature.main.MainActivity
import jp.ellanix.tara.student.feature.mypage.MyPageActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import originalB.awaitMain
import start.FromLauncher
import stubserver.StubSession
import ui.FreshChoreographer

/** From the launcher to my page's settings tab: the sound-effect switch changes the account's sound setting on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MyPageSettingsWalkTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A server per test instance, stopped after each test.
     */
    private val server = FromLauncher.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun soundSwitchTurnsTheSoundSettingOff() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = FromLauncher.loginFromLauncher(compose, "junior", "junior-pass", stop = { it is MainActivity })
        // The home app bar's icon buttons (search, news, my page) carry no label: my page is the last.
        val iconButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
        // Waiting for all three icon buttons keeps onLast from landing on an earlier button while
        // the bar is still composing.
        awaitMain { compose.onAllNodes(iconButton).fetchSemanticsNodes().size == 3 }
        compose.onAllNodes(iconButton).onLast().performClick()
        // Follows the screen the click started, from main, until MyPageActivity is reached, before
        // the settings tab is looked for.
        FromLauncher.walk(FromLauncher.nextStarted(compose = compose)!!, main, stop = { it is MyPageActivity }, compose = compose)

        compose.onNodeWithText(app.getString(ResourceIds.myPageSettingsLabel)).performClick()
        // Finds the switch by its row's sound-effect label, not by position, so other switches on
        // the tab cannot match.
        val soundSwitch = isToggleable() and hasParent(hasText(app.getString(ResourceIds.soundEffectLabel)))
        awaitMain { compose.onAllNodes(soundSwitch).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(soundSwitch).performClick()

        val api = StubSession.api(server, "junior", "junior-pass")
        val settings = { runBlocking { api.query { MyPageSettingsQuery() }.flow.first() } }
        // The wait ends as soon as either setting is off. The two assertions then show that the
        // sound setting changed and the countdown timer stayed on.
        awaitMain { !settings().mySoundSetting.activated || !settings().myLessonCountdownTimerSetting.shouldDisplay }
        assertEquals(false, settings().mySoundSetting.activated)
        assertEquals(true, settings().myLessonCountdownTimerSetting.shouldDisplay)
    }
}
