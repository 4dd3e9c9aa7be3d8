/*
 * Builds a NavHostController graph with an empty start destination plus the change-start-mission
 * screen, then calls navigateToBrivoZo to navigate to that screen. It rebuilds BrivoZoArgs from
 * the arguments of the resulting back-stack entry. The test passes only if the series code,
 * subject name and subject code all survive the route unchanged. The ComposeNavigator has to be
 * registered before the graph is set, and the graph has to be set before navigating.
 */
package elementary.settings

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.elementary.feature.settings.mission.BrivoZoArgs
import jp.ellanix.tara.elementary.feature.settings.mission.changeStartMissionSettingsScreen
import jp.ellanix.tara.elementary.feature.settings.mission.navigateToBrivoZo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Mission settings' edit button opens the change-start-mission route with the series, subject name and subject the screen reads back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeStartMissionRouteTest {
    @Test
    fun editOpensTheSeriesOfTheSubject() {
        val navController = NavHostController(ApplicationProvider.getApplicationContext<Application>())
        // A bare NavHostController has no navigator for composable destinations, so building the
        // graph below would fail without this registration.
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        navController.graph = navController.createGraph(startDestination = "settings_mission") {
            composable("settings_mission") {}
            changeStartMissionSettingsScreen(onBackClick = {}, onStartMissionUpdated = {})
        }

        navController.navigateToBrivoZo("arith-std", "さんすう", ElementarySubjectCode.ARITHMETIC)

        val arguments = navController.currentBackStackEntry!!.arguments!!
        // The argument Bundle is copied key by key into a map, so BrivoZoArgs parses the values
        // through its SavedStateHandle constructor. The assertion then compares that result with
        // an instance built directly from the three values.
        val args = BrivoZoArgs(SavedStateHandle(arguments.keySet().associateWith { arguments.get(it) }))
        assertEquals(BrivoZoArgs("arith-std", "さんすう", ElementarySubjectCode.ARITHMETIC), args)
    }
}
