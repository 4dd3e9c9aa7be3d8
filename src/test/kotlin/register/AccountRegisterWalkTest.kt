package register

import android.app.Application
import android.content.ClipboardManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.resources.R
import jp.ellanix.tara.original.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import register.NewAccount.tap
import register.NewAccount.tapUntilGone
import register.NewAccount.text
import register.NewAccount.waitFor
import start.FromLauncher
import ui.FreshChoreographer

/**
 * From the start, a new junior-high account is registered through every step of registration, and is then logged in;
 * the Amazon build sends a new user to register on the web instead (the registration page's address, to copy; its
 * login link is a span of a ClickableText, which Robolectric's stand-in text layout gives no place to tap).
 */
@RunWith(RobolectricTestRunner::class)
class AccountRegisterWalkTest {
    @get:Rule
    val frames = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A new server per test instance, stopped after each test.
     */
    private val server = FromLauncher.startServer()
    /**
     * With the "/" dropped, the expected address below has a single slash.
     */
    private val base = server.baseUrl().removeSuffix("/")
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    @Test
    fun aNewAccountIsRegisteredThroughEveryStepAndThenLogsIn() {
        // The walk stops once RouterActivity starts, so a RouterActivity shows the new account
        // logged in.
        val next = NewAccount.registerFromLauncher(compose, "hanako@example.com", "hanako-pass1") { it is RouterActivity }
        assertTrue(next.get() is RouterActivity)
    }

    @Test
    fun theAmazonBuildSendsANewUserToRegisterOnTheWeb() {
        // Set before the first screen opens; this installer package sends registration to the web
        // page.
        app.packageManager.setInstallerPackageName(app.packageName, "com.amazon.venezia")
        NewAccount.openRegistration(compose)
        compose.tap(text(R.string.nextButton))
        compose.tap(text(R.string.gradeSelect_all_placeholder))
        compose.tap(hasText("中学1年生"))
        compose.tapUntilGone(text(R.string.gradeSelect_all_footer) and isEnabled())

        compose.waitFor(hasText("$base/registration/accounts/new"))
        compose.tap(text(R.string.iabCopyLink))
        // The copy puts exactly the displayed address into the clipboard's first item.
        assertEquals("$base/registration/accounts/new", app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text)
    }
}
