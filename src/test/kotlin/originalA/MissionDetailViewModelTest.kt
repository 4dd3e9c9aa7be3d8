/*
 * Opens mission m-2 in MissionDetailViewModel with the dependencies the screen gets. It uses an
 * Apollo client pointed at the StubServer's GraphQL path with the junior account's token, a
 * settings repository from OriginalAModule, and saved-state arguments. loadMissionDetail is called
 * right after construction, and idleUntil pumps the main looper until the detail arrives. The test
 * then checks the mission's type, the expanded topic ids, and the pending effect.
 */
package originalA

import analytics.ScreenInfo
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.OriginalAModule
import app.mission.Mission
import com.apollographql.apollo.ApolloClient
import com.google.firebase.provider.FirebaseInitProvider
import jp.ellanix.tara.original.feature.missionDetail.MissionDetailRepository
import jp.ellanix.tara.original.feature.missionDetail.MissionDetailViewModel
import jp.ellanix.tara.original.feature.missionDetail.MissionDetailViewModel.MissionDetailEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/** Mission detail opens a mission from the stand-in server, its recommended topics expanded and, for a non-trial learner, the adjust guide offered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MissionDetailViewModelTest {
    private val server = StubServer.start(0)

    @Before
    fun firebase() {
        // FirebaseInitProvider sets up the default FirebaseApp, as it would at app start, before
        // the view model is built.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun stop() = server.stop()

    private fun open(missionId: String): MissionDetailViewModel {
        // trimEnd drops any trailing slash from the base URL, so the joined path has exactly one
        // slash whether or not baseUrl ends with one.
        val client = ApolloClient.Builder()
            .serverUrl(server.baseUrl().trimEnd('/') + "/api/graphql")
            .addHttpHeader("X-AccessToken", StubSession.taraToken(server, "junior", "junior-pass"))
            .build()
        val settings = OriginalAModule.missionDetailSettingsRepository(StubSession.api(server, "junior", "junior-pass"))
        // These key names must match the ones MissionDetailViewModel reads from its
        // SavedStateHandle.
        val args = mapOf("arg_mission_id" to missionId, "arg_previous_screen_info" to ScreenInfo("home"), "arg_is_onboarding" to false)
        return MissionDetailViewModel(SavedStateHandle(args), MissionDetailRepository(client), settings).also { it.loadMissionDetail() }
    }

    /**
     * Polls for up to ten seconds, idling the main looper every 20 ms; on timeout it returns
     * without error, so the assertions that follow report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun standardPaceMissionShowsItsRecommendedTopicsAndTheAdjustGuide() {
        val viewModel = open("m-2")
        idleUntil { viewModel.uiStateFlow.value.missionDetail != null }

        val state = viewModel.uiStateFlow.value
        assertTrue(state.missionDetail is Mission.StandardPaceSolmeRa)
        // Only t-math-2 may be expanded; any other open topic, or a missing one, fails the set
        // comparison.
        assertEquals(setOf("t-math-2"), state.expandIdSet)
        assertEquals(MissionDetailEvent.ShowBrivoZoGuideDialog, viewModel.effectsFlow.value?.peekContent())
    }
}
