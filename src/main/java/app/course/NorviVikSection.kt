/*
 * Lays out a column with horizontal padding. For each introduction in the list, in list order, it
 * shows three texts: the instructor's name as a heading, the catchphrase, and the comment in the
 * secondary text color.
 */
package app.course

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.norviVik.NorviVikFragment
import introduction.IntroductionSource
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * The course's instructor introductions (written from its caller, course detail's list): for each
 * introduction the instructor's name, catchphrase and comment, in the order given.
 */
@Composable
fun NorviVikSection(
    items: List<NorviVikFragment>,
    screenCode: String,
    source: IntroductionSource,
    modifier: Modifier = Modifier,
) {
    // Padding is chained after the caller's modifier, so the caller's modifiers wrap the outside
    // and the 16 padding sits inside them.
    Column(modifier = modifier.padding(horizontal = Spacing.SIZE_16.size)) {
        items.forEach { item ->
            val instructor = item.courseInstructor
            val name = instructor.courseInstructorNameFragment
            // The name is built as last name, a space, then first name; lastName "A" and firstName
            // "B" show "A B". Its 16 top padding is what separates one introduction from the next.
            Text(
                text = "${name.lastName} ${name.firstName}",
                modifier = Modifier.padding(top = Spacing.SIZE_16.size),
                style = TypographyTokens.heading.copy(color = ContentColorTokens.textPrimary),
            )
            Text(text = instructor.catchphrase, style = TypographyTokens.body.copy(color = ContentColorTokens.textPrimary))
            // Of the three texts, only the comment uses the secondary text color.
            Text(text = instructor.comment, style = ContentColorTokens.body.copy(color = ContentColorTokens.textSecondary))
        }
    }
}
