package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.runtime.Composable
import app.coursedetail.ui.ToolbarMenu

/**
 * Renders the course menu shown in the app bar.
 */
internal class CourseListLambda(
    private val courseList: List<CourseDetailCourseListRenderer.CourseListItem>,
    private val onCourseSelect: (CourseDetailCourseListRenderer.CourseListItem) -> Unit
) {

    @Composable
    fun invoke() {
        renderCourseList()
    }

    @Composable
    private fun renderCourseList() {
        ToolbarMenu(courseList, onCourseSelect)
    }
}
