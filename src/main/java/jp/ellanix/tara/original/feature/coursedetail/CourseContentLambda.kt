/*
 * Builds the course detail app bar from the query data and nests a CourseListLambda for the menu;
 * a caller constructs it with the data and callbacks, then calls invoke from composition.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.runtime.Composable
import app.appbar.AppBar
import app.coursedetail.ui.ToolbarMenuItem
import app.graphql.operations.CourseQuery

/**
 * Renders the compact app bar with the course title, the back navigation icon
 * and the course menu.
 */
internal class CourseContentLambda(
    private val data: CourseQuery.Data,
    private val onBackPressed: () -> Unit,
    private val courseList: List<ToolbarMenuItem<CourseDetailMenuItem>>,
    private val onCourseSelect: (CourseDetailMenuItem) -> Unit
) {

    @Composable
    fun invoke() {
        renderContent()
    }

    @Composable
    private fun renderContent() {
        // A missing course or a missing name gives an empty title instead of failing.
        val courseTitle = data.course?.name.orEmpty()

        AppBar.Compact(
            courseTitle,
            AppBar.NavigationIcon.Back(onBackPressed)
        ) {
            CourseListLambda(courseList, onCourseSelect).invoke()
        }
    }
}
