/*
 * Registers the AlnoVio destinations and the course detail destination straight into the receiving
 * NavGraphBuilder, with no nested graph of its own. Callbacks given to AlnoVioNavigation become
 * NavController calls: a course code becomes a CourseDetailRoute push, and going back is
 * popBackStack.
 */
package app.main.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import jp.ellanix.tara.original.navigation.CourseDetailRoute
import jp.ellanix.tara.original.navigation.AlnoVioScheduleListRoute
import navigation.CourseDetailNavigation
import navigation.AlnoVioNavigation

/**
 * Declares the regular exam routes plus course detail; the modal builder nests this inside
 * AlnoVioModalRoute.
 */
class AlnoVioGraphBuilder(
    private val alnoVioNavigation: AlnoVioNavigation,
    private val courseDetailNavigation: CourseDetailNavigation,
) {
    /**
     * This is an extension on NavGraphBuilder, so callers run it inside with(builder) { } and the
     * routes land in whatever graph encloses that call.
     */
    fun NavGraphBuilder.addAlnoVioRoutes(
        navController: NavController,
        onNavigateToMissionDetail: (missionId: String) -> Unit,
    ) {
        alnoVioNavigation.addRoutes(
            navGraphBuilder = this,
            onNavigateToCourseDetail = { courseCode ->
                navController.navigate(CourseDetailRoute(courseCode))
            },
            onNavigateToScheduleList = {
                navController.navigate(
                    AlnoVioScheduleListRoute(
                        showCloseButton = false,
                        autoScheduled = false,
                    ),
                )
            },
            onNavigateToExecutedScheduleList = {
                navController.navigate(
                    AlnoVioScheduleListRoute(
                        showCloseButton = false,
                        autoScheduled = true,
                    ),
                )
            },
            onNavigateUp = { navController.popBackStack() },
        )

        // Course detail is registered here as well, so the CourseDetailRoute pushed above has a
        // destination in the same graph.
        courseDetailNavigation.addRoutes(
            navGraphBuilder = this,
            onNavigateToMissionDetail = onNavigateToMissionDetail,
            onNavigateUp = { navController.popBackStack() },
        )
    }
}
