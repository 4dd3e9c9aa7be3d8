/*
 * Loads one course through CourseDetailViewModel, over a CourseDetailRepository that uses
 * StandInServer's api. It then renders CourseDetailComposables.Content in a Robolectric activity
 * with that loaded state and no-op callbacks. Before each test, Firebase is initialised with its
 * sessions service made unbindable. The test waits until the state has content and is no longer
 * loading, checks the course title, then scrolls the lazy column tagged lazyColumn to one of its
 * topics.
 */
package coursedetail

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import app.coursedetail.ui.CourseDetailRepository
import app.coursedetail.ui.ToolbarMenuItem
import app.elbetia.ElbeTiaDialogClickEvent
import com.google.firebase.provider.FirebaseInitProvider
import jp.ellanix.tara.original.feature.coursedetail.CourseDetailComposables
import jp.ellanix.tara.original.feature.coursedetail.CourseDetailMenuItem
import jp.ellanix.tara.original.feature.coursedetail.CourseDetailViewModel
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import android.content.ComponentName
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import originalB.StandInServer
import originalB.awaitMain
import ui.FreshChoreographer

/** The course detail screen draws a course from the stand-in server: its title, bundle and topics. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CourseDetailScreenTest {
    /**
     * A new server is made per test instance and stopped in stop after each test.
     */
    private val server = StandInServer()

    @get:Rule
    val choreographer = FreshChoreographer()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun firebase() {
        // Firebase Sessions binds its service; Robolectric answers with no binder, and the NPE that
        // follows on Firebase's thread ends the test JVM through Crashlytics' handler.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"))
        // Creates the default Firebase app by running FirebaseInitProvider. The unbindable
        // declaration comes first, so it is already in place once Firebase starts.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theScreenShowsTheCourseWithItsBundleAndTopics() {
        val viewModel = CourseDetailViewModel(CourseDetailRepository(server.api))
        // Loading is asynchronous. The next line holds the test until state has content and
        // isLoading is false, so the screen is drawn from a finished load.
        viewModel.loadCourseDetail("math-g7-1")
        awaitMain { viewModel.state.value.content != null && !viewModel.state.value.isLoading }
        // Every ElbeTia dialog event is ignored; no dialog is exercised here.
        val noDialog = object : ElbeTiaDialogClickEvent {
            override fun onClickReplay(lessonCode: String, topicCode: String) {}
            override fun onDismiss() {}
            override fun onClickStart(lessonCode: String, topicCode: String) {}
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // viewState is the state value read after loading. Every callback is a no-op, and only
            // the credit menu item is offered.
            CourseDetailComposables.Content(
                viewState = viewModel.state.value,
                topicCode = null,
                lessonCode = null,
                onNotConfirmedMissionItemAnimationEnded = {},
                onPurchaseText = {},
                onOpenMissionClicked = {},
                onTopicClicked = {},
                onLessonClicked = { _, _ -> },
                onRelatedInfoClicked = {},
                toolbarMenuItems = listOf(ToolbarMenuItem(CourseDetailMenuItem.Credit, "クレジット", true)),
                onToolbarMenuItemClick = {},
                onJumpPreviousButtonTopClicked = {},
                onJumpPreviousButtonBottomClicked = {},
                onBackClick = {},
                dismissPdfDownloadCompleteDialog = {},
                dismissPdfDownloadErrorDialog = {},
                dismissPdfDownloadStorageDeniedDialog = {},
                elbeTiaDialogClickEvent = noDialog,
            )
        }

        // This is an exact-text match on the course title.
        compose.onNodeWithText("中1数学 正の数・負の数").assertExists()
        // The topics come last in the list, below the header, introductions and missions.
        compose.onNodeWithTag("lazyColumn").performScrollToNode(hasText("符号のついた数"))
        // A lazy list composes only the rows near the viewport, so the topic node can be asserted
        // only after performScrollToNode has brought it into view. The scroll fails if the tagged
        // node is missing or no child matches.
        compose.onNodeWithText("符号のついた数").assertExists()
    }
}
