/*
 * Wraps the AlnoVio routes in a graph nested under AlnoVioModalRoute. Navigating to that one route
 * therefore opens AlnoVio home as a modal, with the course detail screen reachable inside it.
 */
package app.main.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import jp.ellanix.tara.original.feature.main.navigation.AlnoVioModalRoute
import jp.ellanix.tara.original.navigation.AlnoVioRoute

class AlnoVioModalBuilder(
    private val alnoVioGraphBuilder: AlnoVioGraphBuilder,
) {
    fun NavGraphBuilder.addAlnoVioModalRoutes(
        navController: NavController,
        onNavigateToMissionDetail: (missionId: String) -> Unit,
    ) {

        // The modal entry passes showCloseButton = true, while the schedule lists pushed from
        // inside this graph pass false.
        val modalHomeRoute = AlnoVioRoute(showCloseButton = true)

        // ホームタブから表示されるモーダルグラフ
        navigation<AlnoVioModalRoute>(
            startDestination = modalHomeRoute,
        ) {
            // The start destination must match a route registered by addAlnoVioRoutes, or
            // building the nested graph fails.
            with(alnoVioGraphBuilder) {
                addAlnoVioRoutes(
                    navController = navController,
                    onNavigateToMissionDetail = onNavigateToMissionDetail,
                )
            }
        }
    }
}
