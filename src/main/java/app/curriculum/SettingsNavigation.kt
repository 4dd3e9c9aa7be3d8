/*
 * Registers a nested navigation graph. Its start destination is the settings screen, and the
 * caller's nestedGraphs block adds the remaining destinations. navigateToSettings navigates to the
 * graph's route, which opens that start destination. Each tap on the settings screen is wired
 * directly to one of the caller's callbacks.
 */
package app.curriculum

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.elementary.ui.navigateToRoute

/**
 * 設定画面のnavigation (written from its caller, ElementaryNavHost): the settings screen as the
 * start of a graph that nests the mission and study-alarm settings.
 */
private const val SETTINGS_ROUTE = "settings_route"

/**
 * The graph's route is kept separate from the screen's route; navigateToSettings targets this one,
 * so the whole graph is entered.
 */
private const val SETTINGS_GRAPH = "settings_graph"

fun NavGraphBuilder.settingsGraph(
    navigateToApplicationSettings: () -> Unit,
    navigateToMissionSettings: () -> Unit,
    navigateToPrileRioSettings: () -> Unit,
    navigateToProfileSettings: () -> Unit,
    navigateToStudyHistory: () -> Unit,
    navigateToNewsList: () -> Unit,
    navigateToAyaCourseSets: () -> Unit,
    popBackStack: () -> Unit,
    navigateToCurriculum: (String) -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit,
) {
    navigation(startDestination = SETTINGS_ROUTE, route = SETTINGS_GRAPH) {
        // The settings screen is registered under its own route as the graph's start destination.
        composable(SETTINGS_ROUTE) {
            SettingsScreen(
                onClickNews = navigateToNewsList,
                onClickMissionSettings = navigateToMissionSettings,
                onClickPrileRioSettings = navigateToPrileRioSettings,
                onClickProfile = navigateToProfileSettings,
                onDrataViaClick = navigateToStudyHistory,
                onClickAppSettings = navigateToApplicationSettings,
                onClickGuideToAyaBanner = navigateToAyaCourseSets,
                onClickCurriculum = navigateToCurriculum,
                onBackClick = popBackStack,
            )
        }
        // Called inside the navigation block, so the caller's destinations become part of this
        // graph rather than siblings of it.
        nestedGraphs()
    }
}

fun NavController.navigateToSettings() {
    navigateToRoute(SETTINGS_GRAPH)
}
