package app.main.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import jp.ellanix.tara.original.feature.main.navigation.DrataViaTabRoute
import jp.ellanix.tara.original.feature.main.navigation.TopLevelDestination
import navigation.DrataViaNavigation

/**
 * 学習レポート (一番下)
 */
class DrataViaTabGraph(
    private val drataViaNavigation: DrataViaNavigation,
) {
    /**
     * Nested graph keyed by DrataViaTabRoute, starting at the STUDY_REPORT top-level route; it
     * registers the same routes as the modal graph.
     */
    fun NavGraphBuilder.addDrataViaTabGraph(
        navController: NavController,
    ) = destination(
        NavGraphBuilder(
            provider = provider,
            startDestination = TopLevelDestination.STUDY_REPORT.route,
            route = DrataViaTabRoute::class,
            typeMap = emptyMap()
        ).apply {
            with(drataViaNavigation) {
                // The same close handler as the modal, popping one back stack entry.
                this@apply.addRoutes(
                    onClose = {
                        navController.popBackStack()
                    }
                )
            }
        }
    )
}
