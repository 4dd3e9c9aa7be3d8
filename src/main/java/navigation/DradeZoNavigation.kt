package navigation

import androidx.navigation.NavGraphBuilder

/**
 * The entrance-exam destination (implemented by app.launch.navigation.DradeZoNavigationImpl; the
 * Java placeholder of the same name stays out of the build). addRoutes is the form the main
 * shell's graph builders call.
 */
interface DradeZoNavigation {
    fun NavGraphBuilder.addDradeZoRoute(
        onNavigateToCourseDetail: (String) -> Unit,
        onBackClick: () -> Unit,
    )

    /**
     * Passes the callbacks by position; onNavigateUp becomes onBackClick, so both lists must keep
     * the same order.
     */
    fun addRoutes(
        navGraphBuilder: NavGraphBuilder,
        onNavigateToCourseDetail: (String) -> Unit,
        onNavigateUp: () -> Unit,
    ) = navGraphBuilder.addDradeZoRoute(onNavigateToCourseDetail, onNavigateUp)
}
