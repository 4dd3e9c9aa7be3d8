/*
 * Runs the onboarding view model on Robolectric against a local stub server and waits for its save
 * result. It then reads the router query from the same server to check which savepoint the server
 * now reports.
 */
package alarm

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.onboarding.ItemComposeModel
import app.onboarding.OnboardingViewModel
import app.sound.SoundPlayer
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint
import jp.ellanix.tara.elementary.router.ElementaryRouterQuery
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/** The onboarding's last step: starting after the Kikumaru introduction saves the step, so the router starts the child at home next time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KikumaruIntroductionTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, and
     * stop() after the test releases it.
     */
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun startSavesTheOnboardingStep() {
        val api = StubSession.api(server, "elementary-new")
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The view model and the router query below share this api, so the query reads what the
        // save wrote.
        val viewModel = OnboardingViewModel(SoundPlayer(context), ItemComposeModel(api))
        viewModel.observeSaveEvents()
        val deadline = System.currentTimeMillis() + 10_000
        // Waits at most 10 000 ms, in passes of idle() and a 20 ms sleep. idle() runs the work
        // queued on Robolectric's main looper, which does not run by itself.
        while (viewModel.saveStateFlow.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // On a time-out the value is still null, so ?.content gives null and the assertion fails
        // with a message instead of a NullPointerException.
        assertEquals(OnboardingViewModel.SavePointUpdate.SuccessUpdateOnboardingSavePoint, viewModel.saveStateFlow.value?.content)
        val next = runBlocking { api.query { ElementaryRouterQuery() }.flow.first() }.nextElementaryOnboardingSavepoint
        assertEquals(ElementaryOnboardingSavepoint.most_recommended_lesson, next)
    }
}
