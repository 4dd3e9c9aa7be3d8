package drawing

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import android.graphics.Canvas
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import app.mission.mutation.ElementaryHomeQuery
import java.io.File
import jp.ellanix.tara.core.apolloSchema.type.CalvoTraLockedStatus
import jp.ellanix.tara.elementary.router.ElementaryRouterActivity
import jp.ellanix.tara.student.feature.learn.LearningActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.FromLauncher
import stubserver.StubSession
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Family drawing from the start on a tablet: launcher, login, home; the drawing stays locked until the
 * child masters a question that day (a mission's lesson, started from home); then home's dialog opens
 * the drawing, where a stroke and a stamp show on the canvas (target/screens/family-drawing-*.png),
 * undo takes the stamp off, the steps go on to the screenshots, and closing asks first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
class FamilyDrawingWalkTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Text wins when both are given. With neither, tag!! throws. Tags are searched in the unmerged
     * tree, as the tool buttons need.
     */
    private fun waitFor(text: String? = null, tag: String? = null) = compose.waitUntil(20_000) {
        (if (text != null) compose.onAllNodesWithText(text) else compose.onAllNodesWithTag(tag!!, useUnmergedTree = true))
            .fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits for idle so the last input is drawn, then renders the decor view into an ARGB_8888
     * bitmap. This needs the class's NATIVE graphics mode. The PNG goes to target/screens under
     * the working directory.
     */
    private fun screenshot(activity: Activity, name: String): Bitmap {
        compose.waitForIdle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").apply { mkdirs() }.resolve("family-drawing-$name.png").outputStream()
            .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }

    @Test
    fun fromTheStartTheLearnerDrawsWithTheFamily() {
        val server = FromLauncher.startServer()
        // The walk from the launcher stops once the router activity is reached; its controller
        // drives the later restart.
        val router = FromLauncher.loginFromLauncher(compose, "elementary", "elementary-pass", stop = { it is ElementaryRouterActivity })
        val home = router.get()

        // Locked: nothing mastered today yet.
        waitFor("Home footer family drawing")
        compose.onNodeWithText("Home footer family drawing").performClick()
        compose.onNodeWithText("Family drawing locked dialog ok").performClick()

        // The child masters a question: a mission's lesson from home (the stand-in counts a started session as all right).
        compose.onNodeWithText("わり算のいみ").performClick()
        // The lesson click must have started an activity; nextStarted()!! throws if it has not.
        val learning = FromLauncher.walk(FromLauncher.nextStarted()!!, router, stop = { it is LearningActivity })
        val api = StubSession.api(server, "elementary")
        // Unlocking happens on the server, so it is polled until the day's mastery has been
        // counted.
        compose.waitUntil(20_000) {
            runBlocking { api.query { ElementaryHomeQuery() }.flow.first() }.calvoTraLockedStatus == CalvoTraLockedStatus.unlocked
        }
        (learning.get() as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("Close confirm finish").performClick()
        // The lesson is torn down before the router is restarted and resumed, so home is in front
        // again and reloads.
        learning.pause().stop().destroy()
        router.restart().resume()

        // Back home the lesson's new badge shows first; then, unlocked, home's dialog opens the drawing.
        waitFor("Achievement badge list")
        // The badge popup must be dismissed first; the footer is not reached while it shows.
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Home footer family drawing").performClick()
        compose.onNodeWithText("Family drawing dialog start").performClick()
        waitFor(tag = "pen-color-1")
        // Compose offsets are relative to the root, but the bitmap covers the whole decor view, so
        // pixel reads add this origin.
        val origin = compose.onRoot().fetchSemanticsNode().positionInWindow

        // A red stroke and a stamp show on the canvas; undo takes the stamp (the last) off again.
        compose.onNodeWithTag("pen-color-1", useUnmergedTree = true).performClick()
        compose.onNodeWithTag("pen-width-Bold", useUnmergedTree = true).performClick()
        compose.onRoot().performTouchInput { swipe(Offset(300f, 300f), Offset(600f, 300f)) }
        compose.onNodeWithTag("child-stamp", useUnmergedTree = true).performClick()
        compose.onNodeWithTag("stamp-0", useUnmergedTree = true).performClick()
        compose.onRoot().performTouchInput { click(Offset(800f, 300f)) }
        val drawn = screenshot(home, "canvas")
        fun Bitmap.at(x: Float, y: Float) = getPixel((origin.x + x).toInt(), (origin.y + y).toInt())
        // (450, 300) is the middle of the swipe from 300 to 600 on y = 300, so it lies inside the
        // bold red stroke.
        assertEquals(0xFFE50212.toInt(), drawn.at(450f, 300f))
        // The stamp was put at (800, 300); 0xFFF08300 is the colour that stamp-0 shows at that
        // point.
        assertEquals(0xFFF08300.toInt(), drawn.at(800f, 300f))
        compose.onNodeWithTag("child-undo", useUnmergedTree = true).performClick()
        val undone = screenshot(home, "undone")
        assertEquals(0xFFE50212.toInt(), undone.at(450f, 300f))
        // Only inequality is checked, because what shows once the stamp is gone is not pinned
        // down.
        assertNotEquals(0xFFF08300.toInt(), undone.at(800f, 300f))

        // The steps: the child hands over to the parent, the parent's done goes on to the screenshots.
        compose.onNodeWithText("Family drawing child footer done").performClick()
        compose.onNodeWithText("Move to parent drawing ok").performClick()
        compose.onRoot().performTouchInput { swipe(Offset(300f, 400f), Offset(600f, 400f)) }
        compose.onNodeWithText("Family drawing parent footer done").performClick()
        compose.onNodeWithText("Move to screenshots ok").performClick()
        // The parent's footer going away marks the screenshots step as reached.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Family drawing parent footer done").fetchSemanticsNodes().isEmpty() }
        screenshot(home, "screenshots")

        // Closing asks first, then home is back, where the drawing is done for the day.
        (home as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("Finish calvo tra ok").performClick()
        waitFor("Home footer family drawing")
        compose.onNodeWithText("Home footer family drawing").performClick()
        // A finished drawing turns the lock dialog into its "complete" form for the rest of the
        // day.
        waitFor("Family drawing locked complete dialog ok")
        server.stop()
    }
}
