/*
 * Checks that SubjectGalleryViewModel loads every subject by itself at construction, with no load
 * call. It also checks that filteredSubjects follows the selected subject type: four main subjects
 * in a fixed order at first, then music alone after switching to the practical type.
 */
package originalB

import android.app.Application
import feature.subjectgallery.SubjectGalleryApi
import feature.subjectgallery.SubjectGalleryViewModel
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The subject gallery tab: all subjects from the server, shown by the selected subject type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubjectGalleryTest {
    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theGalleryShowsMainSubjectsFirstAndPracticalOnesOnTheirTab() {
        val viewModel = SubjectGalleryViewModel(SubjectGalleryApi(server.api))
        // No load method is called, so this wait relies on the view model starting the request
        // itself.
        awaitMain { viewModel.uiState.value.subjectList != null }

        val main = viewModel.uiState.value.filteredSubjects?.map { it.code }
        assertEquals(listOf(SubjectCode.MATH, SubjectCode.ENGLISH, SubjectCode.SCIENCE, SubjectCode.JAPANESE), main)

        viewModel.selectSubjectType(SubjectType.PRACTICAL)
        // This is read straight after selectSubjectType with no wait, so filtering the already
        // loaded list is expected to happen synchronously.
        assertEquals(listOf(SubjectCode.MUSIC), viewModel.uiState.value.filteredSubjects?.map { it.code })
    }
}
