/*
 * Reads the NavController's current back-stack entry and checks whether its destination matches
 * any route class in ModalRoutes. It returns a MissionDueSection whose activeDueVisible is true
 * only when no modal is showing.
 */
package app.main.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.currentBackStackEntryAsState

@Composable
fun rememberModalNavigationState(
    navController: NavController,
): MissionDueSection {
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // A null entry counts as not modal, so the section shows.
    val currentDestination = currentBackStackEntry?.destination

    // 現在の画面がモーダル画面のルートのいずれにも該当しないかを判定する
    val isNotModal = currentDestination == null ||
        ModalRoutes.none { modalRoute ->
            currentDestination.hasRoute(modalRoute::class)
        }

    return MissionDueSection(
        activeDueVisible = isNotModal,
    )
}
