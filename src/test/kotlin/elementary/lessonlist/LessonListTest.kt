/*
 * Opens the lesson list for topic et-arith-2, which is passed through the saved state handle the
 * way navigation passes it. It loads the list from the stub server as the elementary account, then
 * checks the lesson names and their lock flags, in order.
 */
package elementary.lessonlist

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import stubserver.StubSession
import lessonlist.LessonListRepository
import lessonlist.SchoolbookSelectViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The lessons of one topic, the locked one marked, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LessonListTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun lessonsOfATopicWithTheLockedOne() {
        val viewModel = SchoolbookSelectViewModel(
            SavedStateHandle(mapOf("topicCode" to "et-arith-2")),
            LessonListRepository(StubSession.api(server, "elementary")),
        )
        viewModel.loadLessonList()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, idling the main looper and sleeping 20 ms each round. On
        // timeout, the !! below throws.
        while (viewModel.viewState.value.lessonListData == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val lessons = viewModel.viewState.value.lessonListData!!.elementaryTopic!!.lessons
        assertEquals(listOf("わり算のいみ", "あまりのあるわり算"), lessons.map { it.elementaryLessonCardFragment.name })
        // The lock flags line up by position with the names above: the first lesson is open and
        // the second is locked.
        assertEquals(listOf(false, true), lessons.map { it.elementaryLessonCardFragment.isLocked })
    }
}
