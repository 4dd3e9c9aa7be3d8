package navigation

import androidx.navigation.NavGraphBuilder

/**
 * The mission list destination (implemented by app.launch.navigation.MissionListNavigationImpl;
 * the Java placeholder of the same name stays out of the build). addRoutes is the form the main
 * shell's graph builder calls.
 */
interface MissionListNavigation {
    fun NavGraphBuilder.addMissionListRoute(
        onNavigateToMissionDetail: (String) -> Unit,
        onBackClick: () -> Unit,
    )

    /**
     * Passes the callbacks by position; onNavigateUp becomes onBackClick, so both lists must keep
     * the same order.
     */
    fun addRoutes(
        navGraphBuilder: NavGraphBuilder,
        onNavigateToMissionDetail: (String) -> Unit,
        onNavigateUp: () -> Unit,
    ) = navGraphBuilder.addMissionListRoute(onNavigateToMissionDetail, onNavigateUp)
}
