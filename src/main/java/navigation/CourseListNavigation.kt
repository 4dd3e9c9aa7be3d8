package navigation

import androidx.navigation.NavGraphBuilder

/**
 * The course list destination (implemented by app.launch.navigation.CourseListNavigationImpl; the
 * Java placeholder of the same name stays out of the build). addRoutes is the form the main
 * shell's graph builders call.
 */
interface CourseListNavigation {
    fun NavGraphBuilder.addCourseListRoute(
        onNavigateToCourseDetail: (courseCode: String) -> Unit,
        onBackClick: () -> Unit,
    )

    /**
     * Passes the callbacks by position; onNavigateUp becomes onBackClick, so both lists must keep
     * the same order.
     */
    fun addRoutes(
        navGraphBuilder: NavGraphBuilder,
        onNavigateToCourseDetail: (courseCode: String) -> Unit,
        onNavigateUp: () -> Unit,
    ) = navGraphBuilder.addCourseListRoute(onNavigateToCourseDetail, onNavigateUp)
}
