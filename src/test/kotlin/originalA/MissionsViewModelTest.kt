/*
 * Loads the junior account's missions from a StubServer through MissionsViewModel and waits until
 * the list arrives. It then checks how the list screen's pendingAndOpenMissions and lockedMissions
 * split the missions. The assertions fix the order inside the open group, which mission is locked,
 * and m-1's status.
 */
package originalA

import android.os.Looper
import app.missions.MissionRepository
import app.missions.MissionsViewModel
import com.google.firebase.provider.FirebaseInitProvider
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import missionList.composables.lockedMissions
import missionList.composables.pendingAndOpenMissions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.StubSession

/** The mission list loads the student's missions: a completed one not yet confirmed first, then open ones, locked last. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MissionsViewModelTest {
    private val server = StubServer.start(0)

    @Before
    fun firebase() {
        // Sets up the default FirebaseApp through its content provider before the view model is
        // built.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun missionsLoadWithTheLockedOneListedLast() {
        val viewModel = MissionsViewModel(MissionRepository(StubSession.api(server, "junior", "junior-pass")))
        viewModel.loadMissions()
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends on the first non-null list or after ten seconds; on timeout the !! below
        // throws.
        while (viewModel.uiState.value.missions == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val missions = viewModel.uiState.value.missions!!
        // m-1 leads the open group, and the last assertion confirms it is the
        // completed_not_confirmed mission.
        assertEquals(listOf("m-1", "m-2", "m-3"), pendingAndOpenMissions(missions).map { it.id })
        assertEquals(listOf("m-4"), lockedMissions(missions).map { it.id })
        assertEquals(MissionStatus.completed_not_confirmed, missions.first { it.id == "m-1" }.status)
    }
}
