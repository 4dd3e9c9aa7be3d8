/*
 * Tests grade select and e-mail verification against a stub server through the real view models,
 * repositories and API client. signupApi is built lazily, after the server's base URL has been
 * written to the test's preferences, so every repository talks to that server. idleUntil drives
 * the main looper by hand, because the view models answer through it. The e-mail tests first get a
 * consent ID from sendEmailConfirmation and pass it to registerUserAccounts. They then check the
 * stored token, and for the correct code also a fresh login's user ID.
 */
package student

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.account.AccountFormData
import app.auth.AyaAuthPreferences
import app.auth.AyaLoginRepository
import app.auth.PushNotificationSettingsRepository
import app.auth.RegistrationService
import app.auth.SignupApiClient
import app.auth.asFlow
import app.environment.ServerEnvStore
import app.network2.ApiServiceModule
import app.network2.JsonModule
import app.notification.settings.PushSettingsSyncer
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import emailverification.EmailVerificationViewModel
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.student.feature.registerAccount.grade_select.GradeSelectViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.AccountRegisterEmailVerificationRepository
import repository.AccountRegisterGradeRepository
import repository.AppAvailabilityRepository
import stubserver.StubServer

/** Account registration against the stand-in server: grade select, then the e-mail code creates the account. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountRegistrationTest {
    /**
     * Passed 0 as its port; the URL it actually listens on comes from baseUrl below.
     */
    private val server = StubServer.start(0)
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val json = JsonModule.createJson()
    /**
     * Token and user ID are kept here through AyaAuthPreferences, and the tests read them back
     * from this same file.
     */
    private val shared = context.getSharedPreferences("register-test", Context.MODE_PRIVATE)
    private val preferences = UserPreferencesRepository(
        PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("register-test-${System.nanoTime()}") },
    )
    /**
     * The base URL must be written before the API is created, since the API reads its server
     * address from ServerEnvStore.
     */
    private val signupApi by lazy {
        runBlocking { preferences.update(PrefKey.ServerEnvAyaApiBaseUrlKey, server.baseUrl()) }
        ApiServiceModule.createServerEnvApi(He.s_2.a_2().c(), ServerEnvStore(preferences), json)
    }

    @After
    fun stop() = server.stop()

    /**
     * Polls up to ten seconds, running queued main-looper work between checks. It does not fail on
     * timeout; the asserts after it do.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun gradeSelectLoadsTheGradesAndAJuniorHighGradeGivesTheJuniorHighScreen() {
        val viewModel = GradeSelectViewModel(
            AccountRegisterGradeRepository(signupApi),
            AppAvailabilityRepository(signupApi),
            app.distribution.DistributionPlatformProvider(context),
        )
        idleUntil { viewModel.viewState.value.gradeList != null }
        // single fails unless exactly one grade has the slug g7.
        val g7 = viewModel.viewState.value.gradeList!!.single { it.slug == "g7" }

        viewModel.saveGrade(g7)
        // Saving a junior-high grade should set screenKind, without a navigation event being
        // needed.
        idleUntil { viewModel.viewState.value.screenKind != null }

        assertEquals(ScreenKindEnum.junior_high, viewModel.viewState.value.screenKind)
    }

    @Test
    fun aGradeOfTheAyaAppLeadsToTheAyaIntroduction() {
        val viewModel = GradeSelectViewModel(
            AccountRegisterGradeRepository(signupApi),
            AppAvailabilityRepository(signupApi),
            app.distribution.DistributionPlatformProvider(context),
        )
        idleUntil { viewModel.viewState.value.gradeList != null }

        viewModel.saveGrade(viewModel.viewState.value.gradeList!!.single { it.slug == "h1" })
        // "next" does nothing until the grade's app availability has arrived
        idleUntil { viewModel.updateNavigation(DistributionPlatform.GOOGLE); viewModel.navigation.value != null }

        // An h1 grade sets no screen kind and leads to the Aya introduction instead.
        assertNull(viewModel.viewState.value.screenKind)
        assertEquals(GradeSelectViewModel.NavigationEvent.OpenAyaIntroduceScreen, viewModel.navigation.value?.peekContent())
    }

    @Test
    fun theEmailCodeCreatesAnAccountThatCanLogIn() {
        initFirebase(context)
        val client = SignupApiClient(signupApi)
        // The consent ID returned here must go with the code when registering.
        val consentId = runBlocking { client.sendEmailConfirmation("new@example.com").flow.first().body()!!.consentId!! }
        val form = AccountFormData(email = "new@example.com", password = AccountFormData.Password("new-pass", "new-pass"), gradeId = "7")
        val viewModel = EmailVerificationViewModel(
            AccountRegisterEmailVerificationRepository(signupApi, client),
            AyaAuthPreferences(shared),
            PushSettingsSyncer(PushNotificationSettingsRepository(preferences)),
        )

        viewModel.updateVerificationCode("123456")
        viewModel.registerUserAccounts(form, consentId)
        // Stops on success or on an error, so a failure shows up as an assert message rather than
        // a timeout.
        idleUntil { viewModel.viewEffect.value != null || viewModel.viewState.value.throwable != null }

        assertEquals(EmailVerificationViewModel.ViewEffect.RegisterSucceeded, viewModel.viewEffect.value?.peekContent())
        // A successful registration stores an auth token in the shared preferences.
        assertNotNull(AyaAuthPreferences(shared).getAuthToken())
        val login = runBlocking { AyaLoginRepository(signupApi, json).login("new@example.com", "new-pass").asFlow().first() }
        // Logging in with the new credentials returns the same user ID that registration stored.
        assertEquals(AyaAuthPreferences(shared).getUserId(), login.userId)
    }

    @Test
    fun aWrongCodeCreatesNoAccountAndIsToldAsAnInvalidCode() {
        initFirebase(context)
        val client = SignupApiClient(signupApi)
        val consentId = runBlocking { client.sendEmailConfirmation("other@example.com").flow.first().body()!!.consentId!! }
        val viewModel = EmailVerificationViewModel(
            AccountRegisterEmailVerificationRepository(signupApi, client),
            AyaAuthPreferences(shared),
            PushSettingsSyncer(PushNotificationSettingsRepository(preferences)),
        )

        viewModel.updateVerificationCode("000000")
        // This form carries no password; the wrong code is expected to fail the call first.
        viewModel.registerUserAccounts(AccountFormData(email = "other@example.com", gradeId = "7"), consentId)
        idleUntil { viewModel.viewState.value.throwable != null }

        assertTrue(viewModel.viewState.value.throwable is RegistrationService.InvalidEmailVerificationCodeException)
        // No token is stored when the code is rejected.
        assertNull(AyaAuthPreferences(shared).getAuthToken())
    }
}
