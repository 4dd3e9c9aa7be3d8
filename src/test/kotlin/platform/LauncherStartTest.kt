/*
 * Starts the app from its launcher entry through FromLauncher, with a server it starts, and
 * follows whole flows. The flows are a junior-high login reaching the home tab, an elementary
 * login on a tablet-sized screen through to the gacha page in a web view, a session ended on the
 * server leading to the token-expired dialog, and a raised minimum app version leading to the
 * update screen. No application is given in @Config, so the manifest's application runs.
 * FreshChoreographer runs as a rule beside the Compose rule.
 */
package platform

import android.app.Application
import android.app.Dialog
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import jp.ellanix.tara.elementary.router.ElementaryRouterActivity
import jp.ellanix.tara.launch.forceUpdateCheck.ForceUpdateActivity
import jp.ellanix.tara.original.common.ui.dialog.TokenExpiredDialogActivity
import jp.ellanix.tara.original.feature.home.HomeFragment
import jp.ellanix.tara.original.feature.main.MainActivity
import jp.ellanix.tara.student.feature.landenix.LandenixActivity
import jp.ellanix.tara.student.navigation.LandenixDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import resources.R
import start.FromLauncher
import ui.FreshChoreographer

/**
 * The app as Android starts it: the application named by the manifest (TaraApp, with its real Hilt
 * component) and the launcher activity found from the manifest's MAIN/LAUNCHER entry, with the
 * stand-in server up and reached through the app's server setting; seed accounts log in through the
 * login screen.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherStartTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Started per test instance; tearDown stops it after each test.
     */
    private val server = FromLauncher.startServer()

    @After
    fun tearDown() = server.stop()

    @Test
    fun juniorHighAccountLogsInToTheHomeTab() {
        // The stop predicate names the activity the login is expected to end on.
        val main = FromLauncher.loginFromLauncher(compose, "junior", "junior-pass", stop = { it is MainActivity }).get()
        assertTrue(main is MainActivity)
        // The fragment must be both present and resumed, so a HomeFragment that is still starting
        // does not satisfy the wait.
        compose.waitUntil(10_000) {
            (main as FragmentActivity).supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed }
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun elementaryAccountLogsInOnATabletToHome() {
        val router = FromLauncher.loginFromLauncher(compose, "elementary", "elementary-pass", stop = { it is ElementaryRouterActivity })
        assertTrue(router.get() is ElementaryRouterActivity)
        compose.waitUntil(10_000) {
            // useUnmergedTree finds the test tag even on a node whose semantics are merged into a
            // parent.
            compose.onAllNodes(hasTestTag("mission-card-0"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }

        // The amusement footer opens the coin room; the coin dialog's play opens the gacha's page.
        compose.onNodeWithText(app.getString(R.string.home_footer_amusement), useUnmergedTree = true).performClick()
        // The amusement tap starts an activity whose destination extra is expected to be
        // LandenixDestination.Top.
        assertEquals(LandenixDestination.Top, FromLauncher.nextStarted(compose = compose)?.getSerializableExtra("arg_landenix_destination"))
        compose.onNodeWithText(app.getString(R.string.you_have), useUnmergedTree = true).performClick()
        val play = app.getString(R.string.landenixCoinDialogPlay)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(play, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(play, useUnmergedTree = true).performClick()
        // The intent caught after tapping play is followed from the router until a
        // LandenixActivity is reached.
        val landenix = FromLauncher.walk(FromLauncher.nextStarted(compose = compose)!!, router, stop = { it is LandenixActivity }, compose = compose).get()
        // This is a lambda so each wait turn searches the view tree afresh, since the web view may
        // appear after the activity starts.
        val page = { (landenix.window.decorView as ViewGroup).findWebView()?.let { shadowOf(it).lastLoadedUrl } }
        compose.waitUntil(10_000) { page() != null }
        // Only the address prefix is checked, so anything after the path does not matter.
        assertTrue(page()!!.startsWith(server.baseUrl() + "landenix/gacha"))
    }

    /**
     * A depth-first search: each child is either a WebView or is searched in turn, and the first
     * WebView found is returned.
     */
    private fun ViewGroup.findWebView(): WebView? =
        children.firstNotNullOfOrNull { it as? WebView ?: (it as? ViewGroup)?.findWebView() }

    @Test
    fun anEndedSessionShowsTheTokenExpiredDialog() {
        FromLauncher.loginFromLauncher(compose, "junior", "junior-pass", stop = { it is MainActivity })
        // Ending the sessions after login leaves the app holding a login the server no longer
        // accepts.
        server.endSessions()
        // A new launch intent brings the app forward again, which is expected to lead to
        // TokenExpiredDialogActivity.
        val dialog = FromLauncher.walk(FromLauncher.launchIntent(), stop = { it is TokenExpiredDialogActivity }).get()
        assertTrue(dialog is TokenExpiredDialogActivity)
        // Both the activity and a showing dialog are required.
        assertTrue((ShadowDialog.getLatestDialog() as Dialog).isShowing)
    }

    @Test
    fun anOutdatedAppComingToTheForegroundOpensTheUpdateScreen() {
        // The minimum version is set far above the app's own, so the next launch is expected to
        // treat the app as outdated.
        server.settings()["minimumAppVersion"] = "99.0.0"
        val update = FromLauncher.walk(FromLauncher.launchIntent(), stop = { it is ForceUpdateActivity }).get()
        assertTrue(update is ForceUpdateActivity)
    }
}
