package navigation

import androidx.navigation.NavGraphBuilder

/**
 * The course detail destination (implemented by app.launch.navigation.CourseDetailNavigationImpl;
 * the Java placeholder of the same name stays out of the build). addRoutes is the form the main
 * shell's graph builders call.
 */
interface CourseDetailNavigation {
    fun NavGraphBuilder.addCourseDetailRoute(
        onNavigateToMissionDetail: (String) -> Unit,
        onBackClick: () -> Unit,
    )

    /**
     * Passes the callbacks by position; onNavigateUp becomes onBackClick.
     */
    fun addRoutes(
        navGraphBuilder: NavGraphBuilder,
        onNavigateToMissionDetail: (String) -> Unit,
        onNavigateUp: () -> Unit,
    ) = navGraphBuilder.addCourseDetailRoute(onNavigateToMissionDetail, onNavigateUp)
}
