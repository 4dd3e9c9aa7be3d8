/*
 * Holds seven fixed composable blocks with a LazyItemScope receiver for lazy list items: four call
 * CourseDetailItems.Divider, two call CourseDetailItems.MissionTitle, and one draws the course
 * detail note.
 */
package app.coursedetail.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.feature.coursedetail.CourseDetailItems

/**
 * As object vals, each lambda is built once and reused as the same instance wherever it is passed.
 */
object CourseDetailComposables {
    /**
     * Same body as itemLambda2, 4 and 6; only the names differ.
     */
    internal val itemLambda1: @Composable LazyItemScope.() -> Unit = { CourseDetailItems.Divider() }
    internal val itemLambda2: @Composable LazyItemScope.() -> Unit = { CourseDetailItems.Divider() }
    internal val itemLambda3: @Composable LazyItemScope.() -> Unit = { CourseDetailItems.MissionTitle() }
    internal val itemLambda4: @Composable LazyItemScope.() -> Unit = { CourseDetailItems.Divider() }
    internal val itemLambda5: @Composable LazyItemScope.() -> Unit = { CourseDetailItems.MissionTitle() }
    internal val itemLambda6: @Composable LazyItemScope.() -> Unit = { CourseDetailItems.Divider() }
    /**
     * Body typography is copied with only its color swapped, and the padding is horizontal only.
     */
    internal val itemLambda7: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.course_detail_note),
            modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size),
            style = TypographyTokens.body().copy(color = ChipColors.primary()),
        )
    }
}
