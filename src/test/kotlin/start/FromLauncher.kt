package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di.SettingsEntryPoint
import app.prefs.PrefKey
import dagger.hilt.android.EntryPointAccessors
import java.time.Duration
import jp.ellanix.tara.student.feature.login.LoginActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * Test helper: drives the app from its start as a user would. The stand-in server is reached through
 * the app's own server setting; the launcher is found from the manifest; each activity the app starts is
 * started in turn as Android would (the one before it paused and stopped, or destroyed once finishing).
 */
object FromLauncher {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Starts the stand-in server and points the app's server setting at it. */
    fun startServer(): StubServer = StubServer.start(0).also { server ->
        val base = server.baseUrl().removeSuffix("/")
        // The Hilt entry point gives the app's own preferences repository, so the app reads the
        // value written here.
        val settings = EntryPointAccessors.fromApplication(app, SettingsEntryPoint::class.java).userPreferencesRepository()
        // runBlocking makes sure every write has finished before any activity starts and reads the
        // setting.
        runBlocking {
            listOf(
                PrefKey.ServerEnvTaraApiBaseUrlKey, PrefKey.ServerEnvTaraLearnBaseUrlKey,
                PrefKey.ServerEnvAyaApiBaseUrlKey, PrefKey.ServerEnvAyaLearnBaseUrlKey, PrefKey.ServerEnvAyaManageBaseUrlKey,
            ).forEach { settings.update(it, base) }
        }
    }

    /** The manifest's MAIN/LAUNCHER intent. */
    fun launchIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Lets the main looper run while background calls come back, until the app starts an activity (its intent) or [millis] pass (null). */
    fun nextStarted(millis: Long = 20_000, compose: ComposeTestRule? = null): Intent? {
        // Each pass runs 50 ms of main-looper time, moves the compose clock forward by the same
        // amount, and sleeps 20 ms of real time so background threads can answer.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Under a compose rule Compose's frames follow the rule's clock: a screen that recomposes on an answer needs it to move.
            compose?.mainClock?.advanceTimeBy(50)
            // nextStartedActivity takes one intent off Robolectric's record, so each started
            // activity is returned only once.
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Starts [intent]'s activity and each one the app opens after it, until [stop] holds for the one on
     * screen or none follows; [onScreen] sees each once it has settled. Returns the last one's controller.
     */
    fun walk(
        intent: Intent,
        previous: ActivityController<out Activity>? = null,
        stop: (Activity) -> Boolean = { false },
        onScreen: (Activity) -> Unit = {},
        compose: ComposeTestRule? = null,
    ): ActivityController<Activity> {
        var before = previous
        var next: Intent = intent
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            // setup() takes the activity through create, start and resume.
            val controller = Robolectric.buildActivity(type, next).setup()
            // The previous activity is paused and stopped only after the next one has resumed,
            // which is the order Android uses. It is destroyed only if it was finishing.
            before?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
            before = controller
            // When stop matches, this returns at once without waiting for another start.
            if (stop(controller.get())) return controller.also { onScreen(it.get()) }
            // The wait for the next start comes before onScreen, so any screenshot shows the
            // screen after its background answers have arrived.
            val following = nextStarted(compose = compose)
            onScreen(controller.get())
            // If nothing starts within the wait, the walk ends on this activity.
            next = following ?: return controller
        }
    }

    /**
     * From the manifest's launcher through the login screen (fields tagged username, password, login) with
     * a seed account, then on until [stop] holds (or no screen follows). Returns the last screen's controller.
     */
    fun loginFromLauncher(
        compose: ComposeTestRule,
        loginId: String,
        password: String,
        stop: (Activity) -> Boolean = { false },
        onScreen: (Activity) -> Unit = {},
    ): ActivityController<Activity> {
        val login = walk(launchIntent(), stop = { it is LoginActivity }, onScreen = onScreen, compose = compose)
        // This fails with a message if the launcher settled on some other screen, for example when
        // no login is asked for.
        check(login.get() is LoginActivity) { "the launcher led to ${login.get()::class.java.name}, not the login screen" }
        compose.onNodeWithTag("username", useUnmergedTree = true).performTextInput(loginId)
        compose.onNodeWithTag("password", useUnmergedTree = true).performTextInput(password)
        // The login button may lie below the visible area, so it is scrolled to before the click.
        compose.onNodeWithTag("login", useUnmergedTree = true).performScrollTo().performClick()
        val next = nextStarted(compose = compose) ?: error("login as $loginId opened nothing")
        // Passing the login controller as previous makes it stop, or be destroyed if finishing,
        // once the next screen is up.
        return walk(next, login, stop, onScreen, compose)
    }
}
