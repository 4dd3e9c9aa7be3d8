package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.SettingsEntryPoint
import app.prefs.PrefKey
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * The program's start under Robolectric, its host here (run: `mvn test -Dtest=StartApp`).
 *
 * The stand-in server comes up on 127.0.0.1 and the app's own server setting is pointed at it; the
 * launcher activity is found from the manifest and started as Android would, then each activity it
 * starts in turn. A screenshot of every screen goes to `-Dstart.screens` (default target/screens).
 * `-Dstart.qualifiers` picks the device (default a phone; e.g. `w1280dp-h800dp-land` for a tablet).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        System.getProperty("start.qualifiers")?.let { org.robolectric.RuntimeEnvironment.setQualifiers(it) }
        val app = ApplicationProvider.getApplicationContext<Application>()
        val server = StubServer.start(0)
        val base = server.baseUrl().removeSuffix("/")
        val settings = EntryPointAccessors.fromApplication(app, SettingsEntryPoint::class.java).userPreferencesRepository()
        runBlocking {
            listOf(
                PrefKey.ServerEnvTaraApiBaseUrlKey, PrefKey.ServerEnvTaraLearnBaseUrlKey,
                PrefKey.ServerEnvAyaApiBaseUrlKey, PrefKey.ServerEnvAyaLearnBaseUrlKey, PrefKey.ServerEnvAyaManageBaseUrlKey,
            ).forEach { settings.update(it, base) }
        }
        val out = File(System.getProperty("start.screens", "target/screens")).apply { mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var count = 0
        while (intent != null && count < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            val next = settle()
            count++
            val file = File(out, "%02d-%s.png".format(count, type.simpleName))
            screenshot(activity, file)
            println("start: screen $count ${type.name} -> $file")
            intent = next
        }
        server.stop()
    }

    /**
     * Lets the main looper (and its clock) run while the app's background calls to the server come back,
     * until the screen starts the next activity or 20 s have passed; returns that activity's intent.
     */
    private fun settle(): Intent? {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
