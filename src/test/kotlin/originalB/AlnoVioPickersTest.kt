/*
 * Runs the view models of the registration form's two pickers against a StandInServer through
 * ApolloWrapper. Each test calls the picker's load method and waits with awaitMain until its list
 * is non-null.
 */
package originalB

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import apollo.ApolloWrapper
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTermCodeEnum
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioGradeSelectViewModel
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioKindViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pickers of the regular-exam registration form: grades, and the exam kinds of the chosen term only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlnoVioPickersTest {
    private val server = StandInServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theGradePickerListsTheJuniorHighGrades() {
        val viewModel = AlnoVioGradeSelectViewModel(ApolloWrapper(server.api))
        viewModel.loadGrades()
        awaitMain { viewModel.state.value.juniorHighGrades != null }

        // This is a list comparison, so the grades must also come back in the order g7, g8, g9.
        assertEquals(listOf("g7", "g8", "g9"), viewModel.state.value.juniorHighGrades!!.map { it.code })
    }

    @Test
    fun theKindPickerOffersOnlyTheKindsOfTheChosenTerm() {
        // The term filter reaches the view model through SavedStateHandle under
        // arg_filter_term_code, the key it reads its arguments from.
        val viewModel = AlnoVioKindViewModel(
            SavedStateHandle(mapOf("arg_filter_term_code" to AlnoVioTermCodeEnum.semester)),
            ApolloWrapper(server.api),
        )
        viewModel.loadAlnoVioKinds()
        awaitMain { viewModel.state.value.alnoVioKinds != null }

        // For the semester term only k3 may remain; any kind left over from another term fails
        // this.
        assertEquals(listOf("k3"), viewModel.state.value.alnoVioKinds!!.map { it.id })
    }
}
