/*
 * Registers the home navigation graph, whose start destination hosts HomeScreen, and adds a helper
 * that navigates back to home. homeGraph nests HOME_BASE_ROUTE inside HOME_GRAPH_ROUTE and passes
 * each caller callback unchanged to HomeScreen. It then lets the caller add more destinations to
 * the same graph through nestedGraphs. navigateToHomeSingleTop goes to the home route and clears
 * the back stack beneath it.
 */
package app.home

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.elementary.ui.navigateToRoute as navigateWithSingleTop
import app.mission.MissionNavigationArgs
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.elementary.feature.home.HomeScreen

const val HOME_BASE_ROUTE = "home_route"

const val HOME_GRAPH_ROUTE = "home_graph"

fun NavGraphBuilder.homeGraph(
    onSettingsClick: () -> Unit,
    onOpenLandenix: (String) -> Unit,
    onFreeLearningClick: () -> Unit,
    onAchievementBadgeClick: () -> Unit,
    onRecommendLessonClick: MissionNavigationArgs,
    onClickNavigateToLastStudiedLesson: (ElementarySubjectCode, String?) -> Unit,
    onClickNavigateToUpsell: () -> Unit,
    onClickNavigateToGooglePlay: (String) -> Unit,
    navigateToCalvoTra: () -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit,
) {
    navigation(
        route = HOME_GRAPH_ROUTE,
        startDestination = HOME_BASE_ROUTE
    ) {
        composable(route = HOME_BASE_ROUTE) {
            HomeScreen(
                onNavigateToSettings = onSettingsClick,
                onOpenLandenix = onOpenLandenix,
                onFreeLearningClick = onFreeLearningClick,
                onRecommendLessonClick = onRecommendLessonClick,
                onClickNavigateToLastStudiedLesson = onClickNavigateToLastStudiedLesson,
                onClickNavigateToUpsell = onClickNavigateToUpsell,
                onClickNavigateToGooglePlay = onClickNavigateToGooglePlay,
                navigateToCalvoTra = navigateToCalvoTra,
                onAchievementBadgeClick = onAchievementBadgeClick,
            )
        }
        // Runs inside the navigation block, so the destinations it adds belong to the home graph
        // and share its back stack scope.
        nestedGraphs()
    }
}

fun NavController.navigateToHomeSingleTop() {
    navigateWithSingleTop(HOME_BASE_ROUTE) {
        // Pops up to the graph's start destination and removes it too, so home is not stacked on
        // top of an old copy.
        popUpTo(graph.startDestinationId) {
            inclusive = true
        }
    }
}
