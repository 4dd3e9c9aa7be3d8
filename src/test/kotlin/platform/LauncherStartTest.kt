package platform

import android.app.Dialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasTestTag
import androidx.fragment.app.FragmentActivity
import jp.ellanix.tara.elementary.router.ElementaryRouterActivity
import jp.ellanix.tara.launch.forceUpdateCheck.ForceUpdateActivity
import jp.ellanix.tara.original.common.ui.dialog.TokenExpiredDialogActivity
import jp.ellanix.tara.original.feature.home.HomeFragment
import jp.ellanix.tara.original.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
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

    private val server = FromLauncher.startServer()

    @After
    fun tearDown() = server.stop()

    @Test
    fun juniorHighAccountLogsInToTheHomeTab() {
        val main = FromLauncher.loginFromLauncher(compose, "junior", "junior-pass", stop = { it is MainActivity }).get()
        assertTrue(main is MainActivity)
        compose.waitUntil(10_000) {
            (main as FragmentActivity).supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed }
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    fun elementaryAccountLogsInOnATabletToHome() {
        val router = FromLauncher.loginFromLauncher(compose, "elementary", "elementary-pass", stop = { it is ElementaryRouterActivity }).get()
        assertTrue(router is ElementaryRouterActivity)
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasTestTag("mission-card-0"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun anEndedSessionShowsTheTokenExpiredDialog() {
        FromLauncher.loginFromLauncher(compose, "junior", "junior-pass", stop = { it is MainActivity })
        server.endSessions()
        val dialog = FromLauncher.walk(FromLauncher.launchIntent(), stop = { it is TokenExpiredDialogActivity }).get()
        assertTrue(dialog is TokenExpiredDialogActivity)
        assertTrue((ShadowDialog.getLatestDialog() as Dialog).isShowing)
    }

    @Test
    fun anOutdatedAppComingToTheForegroundOpensTheUpdateScreen() {
        server.settings()["minimumAppVersion"] = "99.0.0"
        val update = FromLauncher.walk(FromLauncher.launchIntent(), stop = { it is ForceUpdateActivity }).get()
        assertTrue(update is ForceUpdateActivity)
    }
}
