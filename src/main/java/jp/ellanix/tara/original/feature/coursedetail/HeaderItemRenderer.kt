package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.runtime.Composable
import app.graphql.operations.CourseQuery

/**
 * Renders the header item for LazyColumn
 *
 * Course subtitle, total topic count over all bundles and course progress.
 */
internal class HeaderItemRenderer(
    private val course: CourseQuery.Course,
    private val data: CourseQuery.Data,
    private val onHeaderClick: (String) -> Unit
) {
    @Composable
    fun renderHeader() {
        val subtitle = course.subtitle
        // Counts topics across all bundles, for example bundles with 3 and 5 topics give 8. No
        // bundles give 0.
        val totalMissions = course.bundles.sumOf { it.bundleCardFragment.topics.size }

        CourseDetailComposables.Header(
            title = subtitle,
            count = totalMissions,
            courseProgress = data.courseProgress,
            fragment = data.textPurchaseFragment,
            onPurchaseText = onHeaderClick
        )
    }
}
