/*
 * Builds the DradeZo tab as a graph nested under DradeZoTabRoute, holding the DradeZo destinations
 * and course detail. A course chosen in DradeZo is pushed as CourseDetailRoute on the shared
 * NavController, and course detail is registered in this same nested graph. Every back action pops
 * the stack.
 */
package app.main.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import jp.ellanix.tara.original.feature.main.navigation.DradeZoTabRoute
import jp.ellanix.tara.original.feature.main.navigation.TopLevelDestination
import jp.ellanix.tara.original.navigation.CourseDetailRoute
import navigation.CourseDetailNavigation
import navigation.DradeZoNavigation

class DradeZoGraphBuilder(
    private val dradeZoNavigation: DradeZoNavigation,
    private val courseDetailNavigation: CourseDetailNavigation,
) {
    /**
     * Nothing is stored between calls. The controller and the mission callback come from the
     * caller each time the graph is built.
     */
    fun NavGraphBuilder.addDradeZoRoutes(
        navController: NavController,
        onNavigateToMissionDetail: (missionId: String) -> Unit,
    ) {
        // Nested graph keyed by DradeZoTabRoute; the tab opens on the ENTRANCE_EXAM top-level
        // route rather than on any route added below.
        navigation<DradeZoTabRoute>(
            startDestination = TopLevelDestination.ENTRANCE_EXAM.route,
        ) {
            dradeZoNavigation.addRoutes(
                navGraphBuilder = this,
                onNavigateToCourseDetail = { courseCode ->
                    navController.navigate(CourseDetailRoute(courseCode))
                },
                onNavigateUp = { navController.popBackStack() },
            )

            // Mission detail is not registered here. Opening a mission is left to the callback
            // passed in.
            courseDetailNavigation.addRoutes(
                navGraphBuilder = this,
                onNavigateToMissionDetail = onNavigateToMissionDetail,
                onNavigateUp = { navController.popBackStack() },
            )
        }
    }
}
