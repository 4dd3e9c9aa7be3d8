package elementary.topiclist

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import elementary.StubSession
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import subjectselect.SubjectSelectViewModel
import subjectselect.TopicRepository

/** Free learning: the topic list of a subject in the student's grade, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopicListTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun topicsOfTheStudentsGradeAndSwitchingSubject() {
        val viewModel = SubjectSelectViewModel(
            SavedStateHandle(mapOf("subjectCode" to ElementarySubjectCode.ARITHMETIC.rawValue)),
            TopicRepository(StubSession.api(server, "elementary")),
        )
        // The screen asks for its selection on resume, once the view model's flows are collecting.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.loadSelection()
        idleUntil { viewModel.uiState.value.topicListData != null }
        val state = viewModel.uiState.value
        assertEquals("g3", state.selectedGrade)
        assertEquals(
            listOf("かけ算", "わり算"),
            state.topicListData!!.elementaryCoursesBySubjectAndGrade.single().topics.map { it.elementaryTopicCardFragment.name },
        )

        viewModel.selectSubject(state.subjects!!.first { it.code == ElementarySubjectCode.JAPANESE })
        idleUntil { viewModel.uiState.value.topicListData?.elementaryCoursesBySubjectAndGrade?.single()?.name == "3年 国語" }
        assertEquals(
            listOf("漢字"),
            viewModel.uiState.value.topicListData!!.elementaryCoursesBySubjectAndGrade.single().topics.map { it.elementaryTopicCardFragment.name },
        )
    }
}
