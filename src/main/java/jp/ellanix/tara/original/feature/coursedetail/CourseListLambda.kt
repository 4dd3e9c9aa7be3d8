/*
 * Wraps ToolbarMenu so the menu items and the selection callback can be passed as one object and
 * composed through invoke.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.runtime.Composable
import app.coursedetail.ui.ToolbarMenu
import app.coursedetail.ui.ToolbarMenuItem

/**
 * Renders the course menu shown in the app bar.
 */
internal class CourseListLambda(
    private val courseList: List<ToolbarMenuItem<CourseDetailMenuItem>>,
    private val onCourseSelect: (CourseDetailMenuItem) -> Unit
) {

    @Composable
    fun invoke() {
        renderCourseList()
    }

    @Composable
    private fun renderCourseList() {
        // Each selected menu item is handed to onCourseSelect unchanged.
        ToolbarMenu(courseList, onCourseSelect)
    }
}
