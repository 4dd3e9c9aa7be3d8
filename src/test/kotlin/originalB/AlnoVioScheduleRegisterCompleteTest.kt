/*
 * Hosts the completion screen's Content composable in a bare ComponentActivity, with a close
 * callback that counts its calls. The test checks that the message is present and that one tap on
 * the close button calls back exactly once. A default FirebaseApp is set up first, and only when
 * none exists, because initializeApp throws if a default app already exists in the process.
 */
package originalB

import android.app.Application
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import alnovio.schedule.complete.AlnoVioScheduleRegisterCompleteComposables
import jp.ellanix.tara.original.feature.alnoVio.schedule.complete.AlnoVioScheduleRegisterCompleteActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The screen shown once a regular exam has been registered: its only way on is the close button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlnoVioScheduleRegisterCompleteTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theCompletionScreenShowsItsMessageAndCloseLeavesIt() {
        // The close button logs to Firebase Analytics, which needs a default app.
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("tara").build(),
            )
        }
        // A counter rather than a flag, so a single tap that fires the callback twice also fails.
        var closed = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AlnoVioScheduleRegisterCompleteComposables.Content(AlnoVioScheduleRegisterCompleteActivity.screen) { closed++ }
        }

        // Indexing [0] takes the first match, so the check still passes when the text appears in
        // more than one node.
        compose.onAllNodesWithText("Alno vio schedule register complete")[0].assertExists()
        // onNodeWithText needs exactly one matching node, so a second node showing 閉じる would fail
        // here.
        compose.onNodeWithText("閉じる").performClick()

        assertEquals(1, closed)
    }
}
