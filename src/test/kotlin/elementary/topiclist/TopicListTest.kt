/*
 * Logs in from the launcher as the elementary student, opens free learning from the home footer
 * and walks through the topic list. It checks the student's own grade, subject and a topic,
 * switches to another grade through the dropdown, then opens a topic and one of its lessons. The
 * lesson tap must start LearningActivity with that lesson's code in its intent, which checks the
 * whole chain from grade choice to lesson code. The server comes from FromLauncher and is stopped
 * after the test.
 */
package elementary.topiclist

import android.app.Application
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import jp.ellanix.tara.elementary.router.ElementaryRouterActivity
import jp.ellanix.tara.student.feature.learn.LearningActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.R
import start.FromLauncher
import ui.FreshChoreographer

/** Free learning from the elementary home: subjects and grades, a changed grade, a topic's lessons, a lesson's learning. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class TopicListTest {
    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = FromLauncher.startServer()

    @After
    fun stop() = server.stop()

    private fun tapWhenShown(text: String) {
        // Waits up to 20 seconds for the label in the unmerged tree before clicking it;
        // onNodeWithText fails if the label matches more than one node.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text, useUnmergedTree = true).performClick()
    }

    @Test
    fun topicsOfTheStudentsGradeThenAnotherGradeThenALessonOpensLearning() {
        FromLauncher.loginFromLauncher(compose, "elementary", "elementary-pass", stop = { it is ElementaryRouterActivity })
        tapWhenShown(ApplicationProvider.getApplicationContext<Application>().getString(R.string.home_footer_free_learning))

        // Arithmetic in the student's own grade (g3), with the other subject's tab beside it.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("3年 算数", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // These checks run straight after the header wait with no wait of their own, so the
        // subject tab and the topic must be shown together with the header.
        compose.onNodeWithText("こくご", useUnmergedTree = true).assertExists()
        compose.onNodeWithText("わり算", useUnmergedTree = true).assertExists()

        // The grade picker is found by its semantic role rather than by any label, and onNode
        // fails unless exactly one node has the DropdownList role.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.DropdownList)).performClick()
        tapWhenShown("小学2年")
        tapWhenShown("たし算")
        tapWhenShown("くり上がりのあるたし算")

        // The lesson tap must have started an activity; !! fails the test when nothing was
        // started.
        val learning = FromLauncher.nextStarted()!!
        assertEquals(LearningActivity::class.java.name, learning.component?.className)
        // The lesson code in the intent extra has to match the grade-2 lesson that was tapped, not
        // the student's own grade.
        assertEquals("el-arith-g2-1", learning.getStringExtra("arg_lesson_code"))
    }
}
