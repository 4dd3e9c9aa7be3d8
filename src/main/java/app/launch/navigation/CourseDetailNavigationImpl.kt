/*
 * Registers the course-detail destination in a Compose navigation graph and passes the course code
 * from the route to the screen, along with the caller's two callbacks.
 */
package app.launch.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import jp.ellanix.tara.original.feature.coursedetail.ComposeCourseDetailFragment
import jp.ellanix.tara.original.navigation.CourseDetailRoute
import navigation.CourseDetailNavigation

class CourseDetailNavigationImpl : CourseDetailNavigation {
    override fun NavGraphBuilder.addCourseDetailRoute(
        onNavigateToMissionDetail: (String) -> Unit,
        onBackClick: () -> Unit,
    ) {
        composable<CourseDetailRoute> {
            // toRoute rebuilds the typed route from the entry's arguments, so courseCode is the
            // value given when navigating here.
            val route: CourseDetailRoute = it.toRoute()
            ComposeCourseDetailFragment(route.courseCode, onNavigateToMissionDetail, onBackClick)
        }
    }
}
