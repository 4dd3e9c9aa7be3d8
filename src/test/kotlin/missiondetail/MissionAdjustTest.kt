package missiondetail

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.resources.ResourceIds
import jp.ellanix.tara.original.feature.brivoZo.BrivoZoActivity
import jp.ellanix.tara.original.feature.brivoZo.BrivoZoScreen
import jp.ellanix.tara.original.feature.brivoZo.BrivoZoViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import originalB.awaitMain
import ui.FreshChoreographer

/** Mission adjust from mission detail's row: a new start is sent to the server and mission detail shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MissionAdjustTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val walk by lazy { MissionDetailWalk(compose) }
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = walk.close()

    @Test
    fun missionAdjustOpensFromItsRowAndMissionDetailShowsTheNewStart() {
        walk.logIn()
        val detail = walk.openMission("m-2")
        val rows = walk.rows(detail)
        walk.awaitText(rows, "加法と減法")
        walk.awaitNode(app.getString(ResourceIds.brivoZoButton))
        compose.onNode(hasText(app.getString(ResourceIds.brivoZoButton)) and hasClickAction()).performClick()
        val adjust = walk.settle()
        assertEquals(BrivoZoActivity::class.java.name, adjust?.component?.className)

        // Mission adjust lists the course with the current start's topic open; its first lesson becomes the start.
        val adjustScreen = walk.start(adjust!!).get()
        walk.awaitNode("正の数と負の数")
        compose.onNodeWithText("正の数と負の数", useUnmergedTree = true).performClick()
        walk.awaitNode(app.getString(resources.R.string.mission_adjust_confirm_ok))
        compose.onNodeWithText(app.getString(resources.R.string.mission_adjust_confirm_ok), useUnmergedTree = true).performClick()
        walk.awaitNode(app.getString(resources.R.string.mission_adjust_success_close))
        compose.onNodeWithText(app.getString(resources.R.string.mission_adjust_success_close), useUnmergedTree = true).performClick()
        awaitMain { adjustScreen.isFinishing }
        assertTrue(adjustScreen.isFinishing)

        // Back on mission detail, the mission starts at the chosen topic.
        detail.restart().start().resume()
        walk.awaitText(rows, "符号のついた数")
    }

    /** The failed recreate's error dialog: retry hands back its lesson and topic in the callback's order (lesson first). */
    @Test
    fun aFailedRecreateRetriesTheSameLessonAndTopic() {
        val retried = mutableListOf<Pair<String, String>>()
        val failed = BrivoZoViewModel.ViewState.EMPTY.copy(throwable = BrivoZoViewModel.RecreateMissionsError(Exception(), topicCode = "t1", lessonCode = "l1"))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BrivoZoScreen(failed, {}, {}, { _, _ -> }, {}, {}, { lessonCode, topicCode -> retried += lessonCode to topicCode }, {}, {})
        }
        walk.awaitNode(app.getString(ResourceIds.retry))
        compose.onNodeWithText(app.getString(ResourceIds.retry), useUnmergedTree = true).performClick()
        assertEquals(listOf("l1" to "t1"), retried)
    }

    /** On a short screen mission adjust opens at the current start's lesson (数直線), below the header. */
    @Test
    @Config(qualifiers = "w411dp-h400dp")
    fun missionAdjustOpensAtTheCurrentLesson() {
        walk.logIn()
        walk.start(BrivoZoActivity.createIntent(app, "math-g7-1"))
        walk.awaitNode("数直線")
        compose.onNodeWithText("数直線", useUnmergedTree = true).assertIsDisplayed()
    }
}
