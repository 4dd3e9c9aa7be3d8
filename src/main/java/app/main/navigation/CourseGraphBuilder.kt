/*
 * Registers the course list and course detail destinations into the caller's graph. Choosing a
 * course in the list pushes CourseDetailRoute, and back on either screen calls popBackStack.
 */
package app.main.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import jp.ellanix.tara.original.navigation.CourseDetailRoute
import navigation.CourseDetailNavigation
import navigation.CourseListNavigation

class CourseGraphBuilder(
    private val courseListNavigation: CourseListNavigation,
    private val courseDetailNavigation: CourseDetailNavigation,
) {
    fun NavGraphBuilder.addCourseRoutes(
        navController: NavController,
        onNavigateToMissionDetail: (missionId: String) -> Unit,
    ) {
        courseListNavigation.addRoutes(
            navGraphBuilder = this,
            onNavigateToCourseDetail = { courseCode ->
                navController.navigate(CourseDetailRoute(courseCode))
            },
            onNavigateUp = { navController.popBackStack() },
        )

        // The mission-detail callback is only forwarded, so the enclosing caller decides what
        // opening a mission does.
        courseDetailNavigation.addRoutes(
            navGraphBuilder = this,
            onNavigateToMissionDetail = onNavigateToMissionDetail,
            onNavigateUp = { navController.popBackStack() },
        )
    }
}
