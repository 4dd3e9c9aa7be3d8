/*
 * Runs the whole app from the launcher on a landscape 1280x800 dp configuration. openSettings logs
 * in as the elementary student, stops at ElementaryRouterActivity, waits for the home
 * free-learning footer and taps the Settings icon, so every test starts on the settings menu. Menu
 * items that stay inside the router are checked by waiting for a text on the destination screen,
 * then going back through the activity's back dispatcher. Items that launch other activities are
 * checked through the Intent returned by FromLauncher.nextStarted. Each test gets its own server,
 * stopped afterwards.
 */
package elementary.settings

import android.app.Application
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import jp.ellanix.tara.elementary.router.ElementaryRouterActivity
import jp.ellanix.tara.student.feature.drataVia.elementary.ElementaryDrataViaActivity
import jp.ellanix.tara.student.feature.mypage.MyPageActivity
import jp.ellanix.tara.student.feature.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import resources.R
import start.FromLauncher
import ui.FreshChoreographer

/** The elementary settings, opened from home: each menu button by touch, the change-start-mission confirm, and the curriculum link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class SettingsScreenTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = FromLauncher.startServer()
    /**
     * This is set in openSettings before any test runs; the tests need it to reach the router
     * activity's back dispatcher.
     */
    private lateinit var router: ActivityController<*>

    @After
    fun stop() = server.stop()

    private fun tapWhenShown(text: String) {
        // Waits up to 20 seconds for the label in the unmerged tree, then clicks it.
        // onNodeWithText needs exactly one match, so a label shown twice fails the click.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text, useUnmergedTree = true).performClick()
    }

    @Before
    fun openSettings() {
        // The stop predicate ends the launcher walk at the elementary router, and that controller
        // is kept for the back presses.
        router = FromLauncher.loginFromLauncher(compose, "elementary", "elementary-pass", stop = { it is ElementaryRouterActivity })
        compose.waitUntil(20_000) { compose.onAllNodesWithText(app.getString(R.string.home_footer_free_learning)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Settings").performClick()
    }

    @Test
    fun eachMenuButtonOpensItsScreen() {
        tapWhenShown(app.getString(R.string.settings_mission))
        // The mission settings screen counts as open once its title string is shown; the back
        // press after it returns to the settings menu.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(app.getString(R.string.title)).fetchSemanticsNodes().isNotEmpty() }
        (router.get() as ElementaryRouterActivity).onBackPressedDispatcher.onBackPressed()

        tapWhenShown(app.getString(R.string.settings_study_alarm))
        // The study alarm entry is checked the same way, by its own title string, before going
        // back.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(app.getString(R.string.prileRioSettingsTitle)).fetchSemanticsNodes().isNotEmpty() }
        (router.get() as ElementaryRouterActivity).onBackPressedDispatcher.onBackPressed()

        tapWhenShown(app.getString(R.string.settings_profile))
        // Profile, study report and app settings each start another activity, so each one is
        // checked by the next started intent with no back press in between. Each following tap
        // still finds its label in the settings menu.
        assertEquals(MyPageActivity::class.java.name, FromLauncher.nextStarted()?.component?.className)
        tapWhenShown(app.getString(R.string.settings_study_report))
        assertEquals(ElementaryDrataViaActivity::class.java.name, FromLauncher.nextStarted()?.component?.className)
        tapWhenShown(app.getString(R.string.settings_app_settings))
        // The app-details settings intent is implicit and has no component, so it is identified by
        // its action instead.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, FromLauncher.nextStarted()?.action)
    }

    @Test
    fun changeStartMissionConfirmShowsItsOwnTitle() {
        tapWhenShown(app.getString(R.string.settings_mission))
        val edit = app.getString(R.string.startMissionCardEditButtonTitle)
        compose.waitUntil(20_000) { compose.onAllNodesWithText(edit, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // The edit button appears once for each series card, so the first match is clicked
        // explicitly; onNodeWithText would fail on more than one.
        compose.onAllNodesWithText(edit, useUnmergedTree = true)[0].performClick()
        // The month's first mission of grade 2 (grade 3's first is completed, its second in progress).
        tapWhenShown("たし算")
        tapWhenShown(app.getString(R.string.change_start_mission_apply))
        compose.waitUntil(20_000) {
            compose.onAllNodesWithText(app.getString(R.string.startMissionConfirmDialogTitle)).fetchSemanticsNodes().isNotEmpty()
        }
        // Fails if any text in the unmerged tree contains a percent sign, such as a format string
        // shown without its arguments filled in.
        assertEquals(0, compose.onAllNodes(hasText("%", substring = true), useUnmergedTree = true).fetchSemanticsNodes().size)
    }

    @Test
    fun curriculumLinkOpensTheCurriculumPage() {
        tapWhenShown("学習カリキュラム")
        val page = FromLauncher.nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        // The expected URL is the server's base URL with any trailing slash removed, followed by
        // the curriculum path, and it is read from the arg_url extra.
        assertEquals(server.baseUrl().removeSuffix("/") + "/webview/curriculum", page.getStringExtra("arg_url"))
    }
}
