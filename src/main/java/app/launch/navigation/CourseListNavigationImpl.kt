/*
 * Adds the course-list destination to a Compose navigation graph, reading the subject code and
 * name from the typed route and passing them to CourseListScreen.
 */
package app.launch.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import courseList.CourseListScreen
import jp.ellanix.tara.original.navigation.CourseListRoute
import navigation.CourseListNavigation

class CourseListNavigationImpl : CourseListNavigation {
    override fun NavGraphBuilder.addCourseListRoute(
        onNavigateToCourseDetail: (courseCode: String) -> Unit,
        onBackClick: () -> Unit,
    ) {
        composable<CourseListRoute> {
            // The route is decoded per entry, so each back-stack entry shows its own subject.
            val route: CourseListRoute = it.toRoute()
            CourseListScreen(route.subjectCode, route.subjectName, onNavigateToCourseDetail, onBackClick)
        }
    }
}
