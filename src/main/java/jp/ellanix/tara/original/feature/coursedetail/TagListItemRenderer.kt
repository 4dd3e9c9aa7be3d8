package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.course.NorviVikSection
import introduction.IntroductionSource
import app.graphql.operations.CourseQuery

/**
 * Renders the course tags followed by the mission title
 */
internal class TagListItemRenderer(
    private val course: CourseQuery.Course
) {
    @Composable
    fun renderTags() {
        // The course's introductions. The builder skips this item when the list is empty, so an
        // empty section is never shown.
        val tagNames = course.courseIntroductionsFragment.courseIntroductions.map { it.course }
        NorviVikSection(
            items = tagNames,
            screenCode = CourseDetailFragment.screenName.value,
            source = IntroductionSource.Course(course.code),
            modifier = Modifier.fillMaxWidth()
        )
        // The mission title follows the tags inside the same list item, so it scrolls and recycles
        // together with them.
        CourseDetailComposables.MissionTitle()
    }
}
