package drawing

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.click
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.mission.mutation.ElementaryHomeQuery
import app.sound.SoundEffectPlayer
import app.sound.SoundEffectorProvider
import com.google.firebase.provider.FirebaseInitProvider
import jp.ellanix.tara.core.apolloSchema.type.CalvoTraLockedStatus
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.elementary.feature.calvoTra.CalvoTraScreen
import jp.ellanix.tara.elementary.feature.calvoTra.CalvoTraStep
import jp.ellanix.tara.elementary.feature.calvoTra.CalvoTraViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/**
 * The family drawing screen's own rules against the stand-in server: the child's pen colour and
 * width, stamps, undo and clear, the hand-over to the parent, the parent's pen, the move to the
 * screenshots (which tells the server the drawing is finished), and closing, which asks first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h800dp-land")
class CalvoTraScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer.start(0)

    private val silent = object : SoundEffectPlayer {
        override fun play(soundEffect: SoundEffect, lifecycle: Lifecycle?, onCompleted: (() -> Unit)?) = Unit
    }

    @After
    fun stop() = server.stop()

    @Test
    fun toolsAndStepsOfTheDrawing() {
        // The screen logs its clicks and the finished drawing to Firebase Analytics.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        val api = StubSession.api(server, "elementary")
        val viewModel = CalvoTraViewModel(DrawingTools(api))
        var closed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(SoundEffectorProvider provides silent) {
                CalvoTraScreen(viewModel, onBack = { closed = true })
            }
        }
        compose.waitUntil(10_000) { viewModel.state.value.data != null }
        // The date view reads the year with its year unit.
        compose.onNodeWithText("Year unit").assertExists()
        val state = { viewModel.state.value.calvoTraState }
        fun drawStroke() = compose.onRoot().performTouchInput { swipe(Offset(300f, 250f), Offset(600f, 350f)) }

        // Leaving asks first; cancelling stays.
        activity.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("Quit calvo tra").assertExists()
        compose.onNodeWithText("Quit calvo tra cancel").performClick()
        compose.onNodeWithText("Quit calvo tra").assertDoesNotExist()

        // The child's pen draws in the colour and width chosen.
        compose.onNodeWithTag("pen-color-1", useUnmergedTree = true).performClick()
        compose.onNodeWithTag("pen-width-Bold", useUnmergedTree = true).performClick()
        drawStroke()
        val pen = viewModel.decorations.single() as DrawCommand.Pen
        assertEquals(Color(0xFFE50212) to 8.dp, pen.color to pen.strokeWidth)

        // The stamp tool puts the chosen stamp where the canvas is touched; undo takes the last off, clear all.
        compose.onNodeWithTag("child-stamp", useUnmergedTree = true).performClick()
        compose.onNodeWithTag("stamp-2", useUnmergedTree = true).performClick()
        assertEquals(DefaultValues.childStampDrawableResList()[2], state().childStampDrawableRes)
        compose.onRoot().performTouchInput { click(Offset(500f, 300f)) }
        assertEquals(listOf(pen), viewModel.decorations.dropLast(1))
        assertTrue(viewModel.decorations.last() is DrawCommand.Stamp)
        compose.onNodeWithTag("child-undo", useUnmergedTree = true).performClick()
        assertEquals(listOf(pen), viewModel.decorations)
        compose.onNodeWithTag("child-clear", useUnmergedTree = true).performClick()
        assertTrue(viewModel.decorations.isEmpty())
        compose.onNodeWithTag("child-pen", useUnmergedTree = true).performClick()
        drawStroke()

        // The child hands over to the parent, whose pen draws in its own list.
        compose.onNodeWithText("Family drawing child footer done").performClick()
        compose.onNodeWithText("Move to parent drawing ok").performClick()
        assertEquals(CalvoTraStep.ParentDrawing, state().drawingStep)
        drawStroke()
        assertEquals(Color(0xFFE50212), (viewModel.extraDecorations.single() as DrawCommand.Pen).color)
        assertEquals(1, viewModel.decorations.size)

        // The parent's done moves on to the screenshots and tells the server the drawing is finished.
        compose.onNodeWithText("Family drawing parent footer done").performClick()
        compose.onNodeWithText("Move to screenshots ok").performClick()
        compose.waitUntil(10_000) { state().drawingStep == CalvoTraStep.TakeScreenshots }
        // The step changes as the call is sent (its collection is launched, not awaited), so the server is asked until it has it.
        compose.waitUntil(10_000) {
            runBlocking { api.query { ElementaryHomeQuery() }.flow.first() }.calvoTraLockedStatus == CalvoTraLockedStatus.locked_again
        }

        // Closing now asks whether the drawing is finished, then leaves.
        activity.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("Finish calvo tra ok").performClick()
        assertTrue(closed)
    }
}
