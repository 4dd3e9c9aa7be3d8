/*
 * Registers the learning-report routes as a nested graph keyed by DrataViaModalRoute that opens on
 * the daily tab with its close button shown. Closing pops the back stack, so the report returns to
 * whichever screen opened it.
 */
package app.main.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import jp.ellanix.tara.original.feature.main.navigation.DrataViaModalRoute
import jp.ellanix.tara.original.navigation.DrataViaRoute
import jp.ellanix.tara.original.navigation.DrataViaTabStatus
import navigation.DrataViaNavigation

/**
 * 学習レポート (モーダル)
 */
class DrataViaModalGraph(
    private val drataViaNavigation: DrataViaNavigation,
) {
    /**
     * The nested builder reuses the parent's provider, so its destinations resolve against the
     * same navigators as the outer graph.
     */
    fun NavGraphBuilder.addDrataViaModalGraph(
        navController: NavController,
    ) = destination(
        NavGraphBuilder(
            provider = provider,
            startDestination = DrataViaRoute(
                drataViaTabStatus = DrataViaTabStatus.DAILY,
                showCloseButton = true,
            ),
            route = DrataViaModalRoute::class,
            typeMap = emptyMap()
        ).apply {
            with(drataViaNavigation) {
                this@apply.addRoutes(
                    onClose = {
                        navController.popBackStack()
                    }
                )
            }
        }
    )
}
