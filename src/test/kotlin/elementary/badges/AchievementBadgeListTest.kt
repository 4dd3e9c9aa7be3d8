/*
 * Builds the badge list view model over the stub server's session for the login id elementary,
 * then asks for its data. It polls until the data arrives and checks the single series' name and
 * the names of its badges, in order.
 */
package elementary.badges

import android.app.Application
import android.os.Looper
import stubserver.StubSession
import jp.ellanix.tara.elementary.feature.achievementBadge.AchievementBadgeApiModule
import jp.ellanix.tara.elementary.feature.achievementBadge.AchievementBadgeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The badge collection: its series and badges as the stand-in server holds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AchievementBadgeListTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun badgeSeriesAreListed() {
        val viewModel = AchievementBadgeViewModel(AchievementBadgeApiModule(StubSession.api(server, "elementary")))
        viewModel.requestData()
        // Polls for up to ten seconds, running main-looper work and sleeping 20 ms between checks.
        // If no data comes, the !! below throws instead of an assertion failing.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.data == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() throws if the server returns no series or more than one.
        val series = viewModel.uiState.value.data!!.achievementBadgeStatus.achievementBadgeSeries.single().achievementBadgeSeriesFragment
        assertEquals("がくしゅうバッジ", series.name)
        assertEquals(
            listOf("はじめの一歩", "がんばりや", "べんきょう名人"),
            series.achievementBadges.map { it.achievementBadgeItemFragment.name },
        )
    }
}
