/*
 * Registers the DrataVia screen as a typed-route destination. It decodes the tab status and
 * close-button flag from the back stack entry with toRoute and passes the host's close callback
 * straight to the screen.
 */
package app.launch.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import jp.ellanix.tara.original.navigation.DrataViaRoute
import navigation.DrataViaNavigation
import dratavia.DrataViaScreen

class DrataViaNavigationImpl : DrataViaNavigation {
    override fun NavGraphBuilder.drataViaGraph(
        onCloseClick: () -> Unit
    ) {
        composable<DrataViaRoute> { backStackEntry ->
            val route: DrataViaRoute = backStackEntry.toRoute()
            DrataViaScreen(
                drataViaTabStatus = route.drataViaTabStatus,
                showCloseButton = route.showCloseButton,
                onCloseClick = onCloseClick
            )
        }
    }
}
