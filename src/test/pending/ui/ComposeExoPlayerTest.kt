/*
 * Composes ComposeExoPlayer with a file URL that points to no file, plus a trailing error slot
 * that draws a retry button. The test waits until that button appears, then checks it exists and
 * that onEnded was never called. FreshChoreographer points Compose's dispatcher at this test's
 * Choreographer, so frames are produced.
 */
package ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.video.compose.ComposeExoPlayer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The opening-movie player: a video that cannot be loaded hands the caller its retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeExoPlayerTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aVideoThatCannotBeLoadedShowsTheCallersErrorContentAndNeverEnds() {
        // Counts onEnded calls; a failed load must leave the count at zero.
        var ended = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // The trailing lambda is the error content. It receives the player's retry action and
            // wires it to the button's onClick.
            ComposeExoPlayer(
                videoUrl = "file:///nowhere/opening.mp4",
                onEnded = { ended++ },
            ) { retry ->
                Button(onClick = retry) { Text("もういちど") }
            }
        }

        // The player loads on its own thread and reports the failure back to the main thread.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("もういちど").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("もういちど").assertExists()
        // The ended count must still be zero after the error content is shown.
        assertEquals(0, ended)
    }
}
