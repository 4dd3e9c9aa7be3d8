package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start under Robolectric, its host here (run: `mvn test -Dtest=StartApp`).
 *
 * The stand-in server comes up on 127.0.0.1 and the app's own server setting is pointed at it; the
 * launcher activity is found from the manifest and started as Android would, then each activity it
 * starts in turn. `-Dstart.login=<seed login id>` logs that account in through the login screen
 * (`-Dstart.password`, default `<id>-pass`) and walks on from there. A screenshot of every screen goes
 * to `-Dstart.screens` (default target/screens). `-Dstart.qualifiers` picks the device (default a
 * phone; e.g. `w1280dp-h800dp-land` for a tablet).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // This is set before the server and before any activity, so every screen uses the chosen
        // device.
        System.getProperty("start.qualifiers")?.let { org.robolectric.RuntimeEnvironment.setQualifiers(it) }
        val server = FromLauncher.startServer()
        val out = File(System.getProperty("start.screens", "target/screens")).apply { mkdirs() }
        // The counter numbers the files in order, for example "01-LauncherActivity.png".
        var count = 0
        val onScreen = { activity: Activity ->
            count++
            val file = File(out, "%02d-%s.png".format(count, activity::class.java.simpleName))
            screenshot(activity, file)
            println("start: screen $count ${activity::class.java.name} -> $file")
        }
        // Without start.login, the walk just follows the launcher until no screen follows.
        val login = System.getProperty("start.login")
        if (login == null) {
            FromLauncher.walk(FromLauncher.launchIntent(), onScreen = onScreen)
        } else {
            FromLauncher.loginFromLauncher(compose, login, System.getProperty("start.password", "$login-pass"), onScreen = onScreen)
        }
        server.stop()
    }

    private fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        // createBitmap throws on a width or height of 0, which a view that has not been laid out
        // has. The minimum of 1 avoids that.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
