/*
 * Registers a nested navigation graph whose start destination is the mission settings screen, and
 * gives callers a way to open it. The graph and the screen use different routes:
 * navigateToMissionSettings targets the graph route, so navigation lands on the start destination.
 * Callers add more destinations through nestedGraphs, which runs inside the same graph after the
 * screen is registered.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.elementary.ui.navigateToRoute
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

internal const val MISSION_SETTINGS_ROUTE = "settings_mission"
internal const val MISSION_SETTINGS_GRAPH = "mission_settings_graph"

fun NavGraphBuilder.missionSettingsGraph(
    onEditClick: (seriesCode: String, subjectName: String, subjectCode: ElementarySubjectCode) -> Unit,
    onBackClick: () -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit,
) {
    navigation(
        startDestination = MISSION_SETTINGS_ROUTE,
        route = MISSION_SETTINGS_GRAPH,
    ) {
        // The screen only forwards the edit and back callbacks, so navigation decisions stay with
        // the caller of missionSettingsGraph.
        composable(MISSION_SETTINGS_ROUTE) {
            MissionSettingsScreen(
                onEditClick = onEditClick,
                onBackClick = onBackClick,
            )
        }
        // Runs in this graph's scope, so destinations added here become siblings of the mission
        // settings screen.
        nestedGraphs()
    }
}

fun NavController.navigateToMissionSettings() {
    navigateToRoute(MISSION_SETTINGS_GRAPH)
}
