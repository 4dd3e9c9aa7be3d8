/*
 * Composes AlnoVioGalsaFenScreen from GalsaFenViewModel's viewState inside a ComponentActivity,
 * routing each screen callback to the matching view model method. It then edits the page range
 * through the UI. The view model first loads math's ranges from a StandInServer, and the screen is
 * composed only after content is present. Edits go from the text field through
 * PageRangeItemCallback into the view model. The test reads the result back from viewState rather
 * than from the screen, which checks the whole round trip.
 */
package pagerange

import alnoVio.galsaFen.AlnoVioRepository
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import galsaFen.composable.AlnoVioGalsaFenScreen
import galsaFen.composable.PageRangeItemCallback
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.GalsaFenViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import originalB.StandInServer
import originalB.awaitMain

/** The page range screen drawn from its view model's state against the stand-in server, wired as AlnoVioGalsaFenActivity wires it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalsaFenScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theScreenShowsTheExamAndSchoolbookAndTakesAtMostThreeDigits() {
        val viewModel = GalsaFenViewModel(
            SavedStateHandle(mapOf("args_page_range_setting_subject_code" to SubjectCode.MATH)),
            AlnoVioRepository(server.api),
        )
        // Waiting here means the text lookups below find loaded content from the first frame.
        awaitMain { viewModel.viewState.value.content != null }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // collectAsState recomposes the screen on each viewState change, so typed text is
            // shown only as the view model stores it.
            val viewState by viewModel.viewState.collectAsState()
            AlnoVioGalsaFenScreen(
                viewState = viewState,
                pageRangeItemCallback = object : PageRangeItemCallback {
                    // The index is the range's position in pageRangeInputs; 0 is the range loaded
                    // from the server.
                    override fun onStartPageChanged(index: Int, page: String) = viewModel.updateStartPage(index, page)
                    override fun onEndPageChanged(index: Int, page: String) = viewModel.updateEndPage(index, page)
                    override fun onTrashClicked(index: Int) = viewModel.removePageRange(index)
                },
                onClickAddPageRange = viewModel::addPageRange,
                onRegisterClicked = viewModel::register,
                onClose = {},
                onRetryClicked = viewModel::loadPageRanges,
                onDismissErrorDialog = viewModel::clearValidationError,
                onRetryRegisterClicked = viewModel::register,
            )
        }

        compose.onNodeWithText("Page range setting 1学期中間テスト").assertExists()
        compose.onNodeWithText("東京書籍 新しい数学").assertExists()
        // 1000 typed into the end field, which holds 30, is expected to be refused. The field
        // keeps 30, so the next lookup by "30" still finds it.
        compose.onNodeWithText("30").performTextReplacement("1000")
        // Three digits are accepted, and the end page of the single range becomes 120 in the view
        // model.
        compose.onNodeWithText("30").performTextReplacement("120")
        assertEquals("120", viewModel.viewState.value.content!!.pageRangeInputs.single().endPage)

        // The add button is expected to append a second range to pageRangeInputs.
        compose.onNodeWithText("Page range setting add").performClick()
        assertEquals(2, viewModel.viewState.value.content!!.pageRangeInputs.size)
    }
}
