/*
 * Exercises GalsaFenViewModel against a StandInServer. One test adds a page range, registers it,
 * and reads it back in a new view model. The other registers a range whose end comes before its
 * start. open() builds a view model for a subject and waits until its content has loaded, so each
 * test starts from the server's saved ranges.
 */
package pagerange

import alnoVio.galsaFen.AlnoVioRepository
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.GalsaFenViewModel
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.PageRangeInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import originalB.StandInServer
import originalB.awaitMain

/** The regular exam's page range setting, against the stand-in server (the junior's upcoming exam has math pp. 10-30). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GalsaFenTest {
    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    /**
     * The helper is used twice in the first test. The second call builds a new view model that
     * loads again from the server, which shows that the range was stored.
     */
    private fun open(subjectCode: SubjectCode) = GalsaFenViewModel(
        SavedStateHandle(mapOf("args_page_range_setting_subject_code" to subjectCode)),
        AlnoVioRepository(server.api),
    ).also { viewModel -> awaitMain { viewModel.viewState.value.content != null } }

    @Test
    fun anAddedRangeIsRegisteredAndShownOnTheNextVisit() {
        val viewModel = open(SubjectCode.MATH)
        assertEquals(listOf(PageRangeInput("10", "30")), viewModel.viewState.value.content!!.pageRangeInputs)

        // The new range goes in at index 1, after the loaded range at index 0, so the updates
        // below address it.
        viewModel.addPageRange()
        viewModel.updateStartPage(1, "45")
        viewModel.updateEndPage(1, "60")
        viewModel.register()
        awaitMain { viewModel.event.value != null }

        assertEquals(GalsaFenViewModel.GalsaFenEvent.SuccessGalsaFen, viewModel.event.value!!.peekContent())
        assertEquals(
            listOf(PageRangeInput("10", "30"), PageRangeInput("45", "60")),
            open(SubjectCode.MATH).viewState.value.content!!.pageRangeInputs,
        )
    }

    @Test
    fun aRangeEndingBeforeItStartsIsRejectedWithTheServersMessage() {
        val viewModel = open(SubjectCode.MATH)

        viewModel.updateStartPage(0, "50")
        // The loaded range gets start 50 and end 20. The server is expected to reject it and its
        // message is expected to reach validationError as a list.
        viewModel.updateEndPage(0, "20")
        viewModel.register()
        awaitMain { viewModel.viewState.value.validationError != null }

        assertEquals(listOf("ページ範囲が正しくありません"), viewModel.viewState.value.validationError)
        // No success event is sent when the range is rejected.
        assertNull(viewModel.event.value)
    }
}
