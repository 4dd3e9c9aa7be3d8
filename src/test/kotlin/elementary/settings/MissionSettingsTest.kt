/*
 * Drives MissionSettingsViewModel and MissionViewModel against a StubServer through one shared
 * MissionRepository, so a change made through one view model is read back by the other.
 * startMissions loads the settings and maps each series code to the lesson name its progress
 * pointer sits on. The test takes that snapshot, selects a different month's first mission for the
 * arithmetic series, submits it and takes a second snapshot. Every step waits through await, which
 * keeps draining the Robolectric main looper until the state it needs appears.
 */
package elementary.settings

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import jp.ellanix.tara.elementary.feature.settings.mission.MissionRepository
import jp.ellanix.tara.elementary.feature.settings.mission.MissionSettingsViewModel
import jp.ellanix.tara.elementary.feature.settings.mission.MissionViewModel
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

/** Mission settings: each series' start mission, and changing it to another month's first mission, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissionSettingsTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own server and
     * repository, and stop() shuts the server down afterwards.
     */
    private val server = StubServer.start(0)
    private val repository = MissionRepository(StubSession.api(server, "elementary"))

    @After
    fun stop() = server.stop()

    private fun await(done: () -> Boolean) {
        // Polls done for up to 10 seconds (10_000 ms), idling the main looper and sleeping 20 ms
        // between checks. On timeout it returns without failing, so a stuck load shows up as a
        // later assertion or a null !! failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun startMissions(): Map<String, String> {
        val viewModel = MissionSettingsViewModel(repository)
        viewModel.loadMissionSettings()
        await { viewModel.state.value.data != null && !viewModel.state.value.isLoading }
        // associate keeps the last entry when two series share a code, so duplicate series codes
        // would collapse into one key.
        return viewModel.state.value.data!!.associate { it.seriesCode to it.progress.pointer.lesson.name }
    }

    @Test
    fun changedStartMissionIsShownInMissionSettings() {
        val before = startMissions()
        assertEquals(setOf("arith-std", "jpn-std"), before.keys)

        // The SavedStateHandle keys play the role of navigation arguments, and the subject code is
        // passed as the enum's name string.
        val viewModel = MissionViewModel(
            SavedStateHandle(mapOf("seriesCode" to "arith-std", "subjectName" to "さんすう", "subjectCode" to "ARITHMETIC")),
            repository,
        )
        viewModel.loadLessons()
        await { viewModel.state.value.data != null && !viewModel.state.value.isLoading }
        // Lessons are grouped by month, and flattening the groups lets the test look for the
        // in-progress lesson and the first other lesson across all months.
        val lessons = viewModel.state.value.data!!.flatMap { it.monthlyFirstRecommendedLessons }
        // The mission in progress is the one already chosen, so nothing has changed yet.
        assertEquals(lessons.single { it.inProgress }.selectedStartMissionFragment, viewModel.state.value.selectedLesson)
        assertEquals(false, viewModel.state.value.isSelectionChanged)

        // The first lesson that is not in progress differs from the current selection, which is
        // what makes isSelectionChanged flip to true.
        viewModel.selectLesson(lessons.first { !it.inProgress }.selectedStartMissionFragment)
        assertTrue(viewModel.state.value.isSelectionChanged)
        viewModel.updateRecommendedLessons()
        // The completion event arrives through the error holder too, so the test waits for any
        // value there and then checks that its content is StartMissionUpdated.
        await { viewModel.error.value != null }
        assertEquals(MissionViewModel.MissionEvent.StartMissionUpdated, viewModel.error.value?.content)

        // A fresh MissionSettingsViewModel loads from the server again, so this only passes if the
        // change was stored there and not just held in local state.
        val after = startMissions()
        assertEquals(lessons.first { !it.inProgress }.selectedStartMissionFragment.lesson!!.name, after["arith-std"])
        assertTrue(after["arith-std"] != before["arith-std"])
        // Only the edited series may change; the other series keeps the start mission it had
        // before.
        assertEquals(before["jpn-std"], after["jpn-std"])
    }
}
