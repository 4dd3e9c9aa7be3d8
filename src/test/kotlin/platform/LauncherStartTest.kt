package platform

import android.app.Application
import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import app.di.SettingsEntryPoint
import app.prefs.PrefKey
import dagger.hilt.android.EntryPointAccessors
import jp.ellanix.tara.student.feature.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The app as Android starts it: the application named by the manifest (TaraApp, with its real Hilt
 * component) and the launcher activity found from the manifest's MAIN/LAUNCHER entry, with the
 * stand-in server up and reached through the app's server setting.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherStartTest {
    private lateinit var server: StubServer
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        val base = server.baseUrl().removeSuffix("/")
        val prefs = EntryPointAccessors.fromApplication(app, SettingsEntryPoint::class.java).userPreferencesRepository()
        runBlocking {
            prefs.update(PrefKey.ServerEnvTaraApiBaseUrlKey, base)
            prefs.update(PrefKey.ServerEnvTaraLearnBaseUrlKey, base)
            prefs.update(PrefKey.ServerEnvAyaApiBaseUrlKey, base)
        }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun launcherWithoutAnAccountMovesToLogin() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        var next: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            next = shadowOf(activity).nextStartedActivity
            Thread.sleep(20)
        }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        assertEquals(true, activity.isFinishing)
    }
}
