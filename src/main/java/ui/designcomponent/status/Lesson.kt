/*
 * Picks one 24-size lesson status icon from the lesson's progress status, with the locked flag
 * taking precedence over any status; the image has no content description.
 */
package ui.designcomponent.status

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import graphql.progress.fragments.LessonStatusFragment
import app.ui.brand.painterResource
import jp.ellanix.tara.core.apolloSchema.type.LessonProgressStatus
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.sizeIcon

@Composable
fun LessonStatus(lessonStatus: LessonStatusFragment?, locked: Boolean = false) {
    val modifier = Modifier
        .sizeIcon(Iconography.Sizing.SIZE_24)
    Image(
        painter = when {
            locked -> painterResource(JuniorHighIcon.status_lesson_locked)
            lessonStatus?.status == LessonProgressStatus.completed -> painterResource(JuniorHighIcon.status_lesson_completed)
            lessonStatus?.status == LessonProgressStatus.mastered -> painterResource(JuniorHighIcon.status_lesson_mastered)
            else -> painterResource(JuniorHighIcon.status_lesson_not_started)
        },
        modifier = modifier,
        contentDescription = null,
    )
}
