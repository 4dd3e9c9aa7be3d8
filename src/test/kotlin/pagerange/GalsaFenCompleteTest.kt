/*
 * Renders AlnoVioGalsaFenCompleteScreen in a bare ComponentActivity and checks that tapping its
 * close button calls the given lambda exactly once.
 */
package pagerange

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import complete.AlnoVioGalsaFenCompleteScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The screen shown once the page ranges are saved: its close button is the only way on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalsaFenCompleteTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theCompletionScreenClosesFromItsButton() {
        // A counter rather than a flag is used, so a second call on one tap would fail the
        // assertion.
        var closed = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AlnoVioGalsaFenCompleteScreen { closed++ }
        }

        // The button is found by its label text, so changing the button's wording breaks this
        // lookup.
        compose.onNodeWithText("閉じる").performClick()

        assertEquals(1, closed)
    }
}
