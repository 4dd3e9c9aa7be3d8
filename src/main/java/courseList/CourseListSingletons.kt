/*
 * Holds a shared lazy-list item composable that draws a solid divider in the current text color.
 */
package courseList

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors

object CourseListSingletons {
    /**
     * Padding is 16 on each side and 8 above, and no bottom padding is added.
     */
    val courseListItem: (@Composable LazyItemScope.() -> Unit) =
        {
            val color = TextColors.textColor()

            Border.Solid.Divider(
                modifier =
                    Modifier.padding(
                        start = Spacing.SIZE_16.size,
                        top = Spacing.SIZE_8.size,
                        end = Spacing.SIZE_16.size,
                    ),
                color = color,
            )
        }
}
