package missiondetail

import android.app.Application
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.binding.MissionDetailProgressBinding
import app.resources.ResourceIds
import jp.ellanix.tara.student.feature.learn.LearningActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.FreshChoreographer

/**
 * Mission detail's rows for each kind of mission, as the junior-high student sees them after logging
 * in from the launcher (the first opened from the mission list, the others as the list opens them); a
 * lesson row opens learning.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MissionDetailRowsTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val walk by lazy { MissionDetailWalk(compose) }
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = walk.close()

    @Test
    fun eachKindOfMissionShowsItsRowsAndALessonOpensLearning() {
        walk.logIn()

        // Standard pace: header, bundle, the recommended topic (open) and its lesson, the footer.
        var rows = walk.rows(walk.openFromMissionList("今週の数学"))
        walk.awaitText(rows, "今週の数学")
        walk.awaitText(rows, "正の数・負の数")
        walk.awaitText(rows, "加法と減法")
        walk.awaitNode("正負の数の加法", rows)
        compose.onNodeWithText("正負の数の加法", useUnmergedTree = true).performClick()
        assertEquals(LearningActivity::class.java.name, walk.settle()?.component?.className)

        // Review: the topic opens to its newest lesson, with the mission's review label.
        rows = walk.rows(walk.openMission("m-3"))
        walk.awaitText(rows, "英語のふくしゅう")
        walk.awaitText(rows, "be動詞")
        walk.row(rows, "am / are / is").performClick()
        walk.awaitNode("You are ～", rows)
        walk.awaitNode("苦手", rows)

        // Tuning: the guide shows, the featured topic's bundle is open, and a topic asks before its lesson.
        rows = walk.rows(walk.openMission("m-1"))
        walk.awaitText(rows, "正負の数をマスター")
        walk.awaitNode(app.getString(ResourceIds.tuningSolmeRaGuideTitle))
        compose.onNodeWithText(app.getString(ResourceIds.confirmButtonLabel), useUnmergedTree = true).performClick()
        walk.row(rows, "符号のついた数").performClick()
        walk.awaitNode(app.getString(ResourceIds.startLessonConfirmTitle))
        compose.onNodeWithText(app.getString(ResourceIds.confirmButtonLabel), useUnmergedTree = true).performClick()
        assertEquals(LearningActivity::class.java.name, walk.settle()?.component?.className)

        // Regular exam: its topics open with their lessons.
        rows = walk.rows(walk.openMission("m-4"))
        walk.awaitText(rows, "中間テスト対策")
        walk.awaitText(rows, "計算問題まとめ")
        walk.awaitNode("計算まとめ", rows)
    }

    @Test
    fun reviewHeaderShowsTheSubtitleInItsSubtitleRow() {
        walk.logIn()
        val rows = walk.rows(walk.openMission("m-3")) as ViewGroup
        walk.awaitText(rows, "中1英語")
        val header = (0 until rows.childCount).firstNotNullOf {
            DataBindingUtil.getBinding<ViewDataBinding>(rows.getChildAt(it)) as? MissionDetailProgressBinding
        }
        assertEquals("中1英語", header.subtitleView.text.toString())
        assertEquals("英語のふくしゅう", header.dateView.text.toString())
    }
}
