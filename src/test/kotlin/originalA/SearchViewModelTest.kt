package originalA

import android.os.Looper
import jp.ellanix.tara.original.feature.taraSearch.SearchViewModel
import obrivo.LessonRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/** The search screen finds the topics whose name or lessons contain the keyword. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchViewModelTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    /**
     * Every search runs as the "junior" student, so the results follow that student's content.
     */
    private fun juniorSearch(): SearchViewModel {
        return SearchViewModel(LessonRepository(StubSession.api(server, "junior", "junior-pass")))
    }

    @Test
    fun keywordFindsTheTopicsThatTeachIt() {
        val viewModel = juniorSearch()
        viewModel.updateKeyword("加法")
        viewModel.search()
        // Polls for up to 10 s, idling the main looper each turn. If no result arrives, the !!
        // below fails the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value.contentSearchResult == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val result = viewModel.state.value.contentSearchResult!!
        // The count and the topic codes gathered across courses and bundles must agree: one match,
        // t-math-2.
        assertEquals(1, result.count)
        assertEquals(
            listOf("t-math-2"),
            result.courses.flatMap { course ->
                course.searchResultCourseFragment.bundles.flatMap { bundle ->
                    bundle.bundleCardWithProgressFragment.topics.map { it.code }
                }
            },
        )
        // The found item joins the keyword and the topic code, giving "search:加法:t-math-2".
        assertEquals("search:加法:t-math-2", viewModel.state.value.findTopicItem("t-math-2"))
    }
}
