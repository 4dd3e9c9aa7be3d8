/*
 * Lays out one related-info list item as a padded column of an optional heading, an optional guide
 * banner button and an optional description. The banner click is handled by a
 * RelatedInfoClickAction built from the same course.
 */
package jp.ellanix.tara.original.feature.coursedetail

import S3.w_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ImageButton
import app.fragment.CourseRelatedInfoFragment
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens as ColorTokens
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import app.graphql.operations.CourseQuery

/**
 * Renders the related information detail item
 */
internal class DetailItemRenderer(
    private val relatedInfo: CourseRelatedInfoFragment,
    private val onRelatedInfoClick: (String) -> Unit,
    private val course: CourseQuery.Course
) {
    @Composable
    fun renderDetail() {
        // The 16dp horizontal inset applies to the whole column, so the banner's own modifier only
        // adds top spacing.
        val modifier = Modifier
            .padding(horizontal = Spacing.SIZE_16.dp)
            .fillMaxWidth()

        Column(modifier = modifier) {
            // Each of the three parts is drawn only when its field is non-null; with all three
            // null the column is empty but still takes an item in the list.
            relatedInfo.title?.let {
                Text(
                    text = it,
                    style = TypographyTokens.heading.copy(color = ColorTokens.textPrimary)
                )
            }

            relatedInfo.userGuideBanner?.let {
                // The click action opens the banner's user guide URL and then logs the
                // related-info button event for this course.
                ImageButton(
                    Modifier
                        .padding(top = Spacing.SIZE_16.dp)
                        .fillMaxWidth(),
                    it.title,
                    w_2.a(it.imageUrl),
                    true,
                    RelatedInfoClickAction(onRelatedInfoClick, it, course)
                )
            }

            relatedInfo.description?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = Spacing.SIZE_8.dp),
                    style = ContentColorTokens.body.copy(color = ColorTokens.textSecondary)
                )
            }
        }
    }
}
