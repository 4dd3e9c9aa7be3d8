/*
 * Round-trips a subject choice through the server. One SubjectSelectViewModel loads the subjects,
 * toggles the first one, records the resulting selectedSubjectCodes and saves. A second view model
 * on the same api then loads from scratch and must report the same codes. Both use one StubSession
 * api, so the reload reads the saved choice for the same account.
 */
package originalA

import android.os.Looper
import feature.missionsubject.SubjectDataSource
import feature.missionsubject.SubjectSelectViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/** The mission subject setting sheet's view model: load the subjects, toggle one, save, reload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubjectSelectViewModelTest {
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
    fun toggledSubjectIsSavedAndReadBack() {
        val api = StubSession.api(server, "junior", "junior-pass")
        val viewModel = SubjectSelectViewModel(SubjectDataSource(api))
        // No load method is called, so the wait relies on loading starting at construction, and it
        // ends once the list is non-null.
        idleUntil { viewModel.state.value.learningSubjectSelectedStateList != null }
        val subject = viewModel.state.value.learningSubjectSelectedStateList!!.first()
        viewModel.toggleSubject(subject.subject.code)
        // This is read after the toggle and before the save, so it is the exact set the reloaded
        // view model must return.
        val expected = viewModel.state.value.selectedSubjectCodes
        viewModel.saveSelectedSubjects()
        // All three must hold: loading finished, no error, and a result published; waiting on the
        // result alone could pass with an error set.
        idleUntil { !viewModel.state.value.isLoading && viewModel.state.value.error == null && viewModel.result.value != null }
        assertTrue(viewModel.result.value?.content is SubjectSelectViewModel.SelectResult.SelectLearningSubjectsSuccess)

        val reloaded = SubjectSelectViewModel(SubjectDataSource(api))
        idleUntil { reloaded.state.value.learningSubjectSelectedStateList != null }
        assertEquals(expected, reloaded.state.value.selectedSubjectCodes)
    }
}
