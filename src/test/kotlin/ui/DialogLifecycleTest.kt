/*
 * Creates an AppCompatActivity with Robolectric and shows a dialog through createDialog. It then
 * runs the screen through pause, stop, restart, start and resume twice. After the first cycle the
 * dialog must be showing again. After its positive button is clicked it must stay hidden through
 * the second cycle.
 */
package ui

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.support.createDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import resources.R

/** The app's dialogs bound to their screen (app.support.createDialog): hidden while the screen is stopped, shown again when it starts, unless the user closed them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogLifecycleTest {
    @Test
    fun aDialogClosedByItsButtonStaysClosedWhenTheScreenStartsAgain() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because AppCompat's AlertDialog needs an AppCompat-derived
        // theme when it is built.
        screen.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = screen.setup().get()
        createDialog(activity, activity, R.string.error_title, R.string.url_error_message, R.string.ok) {}
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        screen.pause().stop().restart().start().resume()
        assertTrue(dialog.isShowing)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs posted main-thread work from the click before the screen is cycled again.
        shadowOf(Looper.getMainLooper()).idle()
        screen.pause().stop().restart().start().resume()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
