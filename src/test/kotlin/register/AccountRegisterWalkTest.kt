package register

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import app.di.SettingsEntryPoint
import app.prefs.PrefKey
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
import stubserver.StubServer

/** From the start, a new junior-high account is registered through every step of registration, and is then logged in. */
@RunWith(RobolectricTestRunner::class)
class AccountRegisterWalkTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer.start(0)
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun aNewAccountIsRegisteredThroughEveryStepAndThenLogsIn() {
        val base = server.baseUrl().removeSuffix("/")
        val settings = EntryPointAccessors.fromApplication(app, SettingsEntryPoint::class.java).userPreferencesRepository()
        runBlocking {
            listOf(PrefKey.ServerEnvTaraApiBaseUrlKey, PrefKey.ServerEnvTaraLearnBaseUrlKey, PrefKey.ServerEnvAyaApiBaseUrlKey)
                .forEach { settings.update(it, base) }
        }
        val launcher = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val login = start(NewAccount.nextStarted(launcher))

        val afterCompletion = NewAccount.register(compose, login, email = "hanako@example.com", password = "hanako-pass1")

        val relaunched = start(afterCompletion)
        assertEquals(RouterActivity::class.java.name, NewAccount.nextStarted(relaunched).component?.className)
    }
}
