package register

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.di.SettingsEntryPoint
import app.prefs.PrefKey
import app.resources.R
import dagger.hilt.android.EntryPointAccessors
import jp.ellanix.tara.original.router.RouterActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import register.NewAccount.tap
import register.NewAccount.tapUntilGone
import register.NewAccount.text
import register.NewAccount.waitFor
import stubserver.StubServer
import ui.FreshChoreographer

/**
 * From the start, a new junior-high account is registered through every step of registration, and is then logged in;
 * the Amazon build sends a new user to register on the web instead (the registration page's address, to copy; its
 * login link is a span of a ClickableText, which Robolectric's stand-in text layout gives no place to tap).
 */
@RunWith(RobolectricTestRunner::class)
class AccountRegisterWalkTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val frames = FreshChoreographer()
    private val server = StubServer.start(0)
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private val base = server.baseUrl().removeSuffix("/")

    private fun login(): Activity {
        val settings = EntryPointAccessors.fromApplication(app, SettingsEntryPoint::class.java).userPreferencesRepository()
        runBlocking {
            listOf(PrefKey.ServerEnvTaraApiBaseUrlKey, PrefKey.ServerEnvTaraLearnBaseUrlKey, PrefKey.ServerEnvAyaApiBaseUrlKey, PrefKey.ServerEnvAyaManageBaseUrlKey)
                .forEach { settings.update(it, base) }
        }
        val launcher = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return start(NewAccount.nextStarted(launcher))
    }

    @Test
    fun aNewAccountIsRegisteredThroughEveryStepAndThenLogsIn() {
        val login = login()

        val afterCompletion = NewAccount.register(compose, login, email = "hanako@example.com", password = "hanako-pass1")

        val relaunched = start(afterCompletion)
        assertEquals(RouterActivity::class.java.name, NewAccount.nextStarted(relaunched).component?.className)
    }

    @Test
    fun theAmazonBuildSendsANewUserToRegisterOnTheWeb() {
        app.packageManager.setInstallerPackageName(app.packageName, "com.amazon.venezia")
        val login = login()

        compose.tap(text(R.string.not_registered_button_title))
        start(NewAccount.nextStarted(login))
        compose.tap(text(R.string.nextButton))
        compose.tap(text(R.string.gradeSelect_all_placeholder))
        compose.tap(hasText("中学1年生"))
        compose.tapUntilGone(text(R.string.gradeSelect_all_footer) and isEnabled())

        compose.waitFor(hasText("$base/registration/accounts/new"))
        compose.tap(text(R.string.iabCopyLink))
        assertEquals("$base/registration/accounts/new", app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text)
    }
}
