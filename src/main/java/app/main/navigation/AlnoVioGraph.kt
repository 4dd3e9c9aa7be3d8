package app.main.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import jp.ellanix.tara.original.feature.main.navigation.AlnoVioTabRoute
import jp.ellanix.tara.original.feature.main.navigation.TopLevelDestination

/**
 * 定期テスト
 */
class AlnoVioGraph(
    private val alnoVioGraphBuilder: AlnoVioGraphBuilder,
) {
    /**
     * Builds a nested graph whose route is AlnoVioTabRoute, so selecting the tab navigates to
     * this whole graph and it opens on the REGULAR_EXAM top-level route.
     */
    fun NavGraphBuilder.addAlnoVioGraph(
        navController: NavController,
        onNavigateToMissionDetail: (missionId: String) -> Unit,
    ) = destination(
        NavGraphBuilder(
            provider = provider,
            startDestination = TopLevelDestination.REGULAR_EXAM.route,
            route = AlnoVioTabRoute::class,
            typeMap = emptyMap()
        ).apply {
            with(alnoVioGraphBuilder) {
                // this@apply targets the nested builder, so the routes land inside this graph and
                // not the outer one.
                this@apply.addAlnoVioRoutes(navController, onNavigateToMissionDetail)
            }
        }
    )
}
