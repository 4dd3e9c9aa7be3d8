/*
 * Runs the next step of StudentProfileViewModel against a StubServer, through a SignupApiClient
 * whose Aya base URL points at that server. form() builds a complete AccountFormData. The test
 * passes it in with updateFormData and onClickNext, then idleUntil pumps the main looper until
 * either a navigation event or an error is published. The assertions require a MoveToNextScreen
 * event that carries a consent id and the same form.
 */
package student

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.account.AccountFormData
import app.auth.SignupApiClient
import app.environment.ServerEnvStore
import app.network2.ApiServiceModule
import app.network2.JsonModule
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import jp.ellanix.tara.student.feature.registerAccount.student_profile.StudentProfileViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The profile step of registration against the stand-in server: a valid form sends the e-mail code and moves on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudentProfileTest {
    private val server = StubServer.start(0)
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val preferences = UserPreferencesRepository(
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("profile-test-${System.nanoTime()}") },
    )
    /**
     * lazy puts off writing the Aya URL and building the client until the test first reads client.
     * runBlocking makes the URL stored before ServerEnvStore is created.
     */
    private val client by lazy {
        runBlocking { preferences.update(PrefKey.ServerEnvAyaApiBaseUrlKey, server.baseUrl()) }
        SignupApiClient(ApiServiceModule.createServerEnvApi(He.s_2.a_2().c(), ServerEnvStore(preferences), JsonModule.createJson()))
    }

    @After
    fun stop() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Both password entries match and parent consent is checked, so only the e-mail changes
     * between calls.
     */
    private fun form(email: String) = AccountFormData(
        name = AccountFormData.Name(
            AccountFormData.Name.Kanji("山田", "花子"),
            AccountFormData.Name.PhoneticGuide("やまだ", "はなこ"),
        ),
        phoneNumber = "0312345678",
        email = email,
        password = AccountFormData.Password("pass1234", "pass1234"),
        zipCode = "1000001",
        address = AccountFormData.Address("東京都", "13", "千代田区", "千代田", "1-1"),
        parentConsentChecked = true,
        gradeId = "7",
    )

    @Test
    fun aValidFormSendsTheCodeAndMovesOnWithItsConsentId() {
        initFirebase(context)
        val viewModel = StudentProfileViewModel(client)

        viewModel.updateFormData(form("hanako@example.com"))
        viewModel.onClickNext()
        // Also stopping on an error means a rejected form ends the wait at once, instead of
        // running for the full 10 s.
        idleUntil { viewModel.navigation.value != null || viewModel.uiState.value.error != null }

        // The cast throws if no event arrived or a different ScreenEvent was published, and that
        // fails the test.
        val next = viewModel.navigation.value?.peekContent() as StudentProfileViewModel.ScreenEvent.MoveToNextScreen
        assertNotNull(next.consentId)
        assertEquals("hanako@example.com", next.formData.email)
    }
}
