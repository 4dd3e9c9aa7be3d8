package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.runtime.Composable
import app.graphql.operations.CourseQuery

/**
 * Renders the header item for LazyColumn
 *
 * Course subtitle, total mission count over all bundles and course progress.
 */
internal class HeaderItemRenderer(
    private val course: CourseQuery.Course,
    private val data: CourseQuery.Data,
    private val onHeaderClick: (CourseDetailCourseListRenderer.CourseListItem) -> Unit
) {
    @Composable
    fun renderHeader() {
        val subtitle = course.subtitle
        // Counts missions across all bundles, for example bundles with 3 and 5 missions give 8. No
        // bundles give 0.
        val totalMissions = course.bundles.sumOf { it.courseBundle.missions.size }

        CourseDetailComposables.Header(
            subtitle = subtitle,
            totalMissionCount = totalMissions,
            courseProgress = data.courseProgress,
            textPurchaseFragment = data.textPurchaseFragment,
            onClick = onHeaderClick
        )
    }
}
