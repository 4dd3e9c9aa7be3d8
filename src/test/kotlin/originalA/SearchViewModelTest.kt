/*
 * Tests topic search for a junior-high account against a local StubServer. SearchViewModel reads
 * through LessonRepository over a logged-in session: a keyword is set, a search is run, and the
 * test polls the state until a result arrives. A second test renders topic cards with
 * topicCardWithProgress in one LazyColumn. It uses codes and lesson codes that read the same once
 * joined.
 */
package originalA

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.course.card.LessonItemFragment
import app.course.card.TopicCardWithProgressFragment
import app.playtime.label.PlayTimeLabelFragment
import app.search.topicCardWithProgress
import graphql.progress.fragments.TopicStatusFragment
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus
import jp.ellanix.tara.original.feature.taraSearch.SearchViewModel
import obrivo.LessonRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/** The search screen finds the topics whose name or lessons contain the keyword. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Port 0 lets the server take any free port. stop() closes it after each test.
     */
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    private fun juniorSearch(): SearchViewModel {
        // The view model reads through a session logged in as the junior account.
        return SearchViewModel(LessonRepository(StubSession.api(server, "junior", "junior-pass")))
    }

    @Test
    fun keywordFindsTheTopicsThatTeachIt() {
        val viewModel = juniorSearch()
        // The keyword must be set before search() runs, or the search would run on the old
        // keyword.
        viewModel.updateKeyword("加法")
        viewModel.search()
        // Polls for up to ten seconds. Each pass idles the main looper so main-thread work posted
        // by the view model runs, then sleeps 20 ms. If the deadline passes, the !! below fails
        // the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value.contentSearchResult == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val result = viewModel.state.value.contentSearchResult!!
        // Only one topic, t-math-2, matches "加法". It is found by walking every course's bundles
        // down to their topic codes.
        assertEquals(1, result.count)
        assertEquals(
            listOf("t-math-2"),
            result.courses.flatMap { course ->
                course.searchResultCourseFragment.bundles.flatMap { bundle ->
                    bundle.bundleCardWithProgressFragment.topics.map { it.code }
                }
            },
        )
        // The topic's item key is expected as "search", the keyword and the topic code, joined by
        // colons.
        assertEquals("search:加法:t-math-2", viewModel.state.value.findTopicItem("t-math-2"))
    }

    @Test
    fun topicCardsWhoseCodesJoinAlikeListTogether() {
        // Builds a card whose name and code are both the given code. Each lesson uses its code as
        // its id and title, and progress is set to not_started.
        fun topic(code: String, vararg lessons: String) = TopicCardWithProgressFragment(
            code, code,
            lessons.map { TopicCardWithProgressFragment.Lesson(it, LessonItemFragment(it, it, emptyList(), null, PlayTimeLabelFragment(null))) },
            null, TopicCardWithProgressFragment.Progress(TopicStatusFragment(TopicProgressStatus.not_started, code, 0, 1)), null,
        )
        // Topic "a1" + lesson "b" and topic "a" + lesson "1b" join alike, and topic "a" + lesson "b" joins to topic "ab".
        val topics = listOf(topic("a1", "b"), topic("a", "1b", "b"), topic("ab"))
        // LazyColumn rejects duplicate item keys. Rendering these three cards together therefore
        // needs each card's items to stay apart, even where joining topic and lesson codes gives
        // the same text.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            LazyColumn {
                topics.forEach { topicCardWithProgress(this, Modifier, Modifier, it, true, {}, { _, _ -> }) }
            }
        }
        // Reaching this check means the list composed; topic "ab" shows its name.
        compose.onNodeWithText("ab").assertExists()
    }
}
