/*
 * Shows a topic's progress as a 40-size badge. Locked, completed, mastered and not-started topics
 * get a fixed icon. An in-progress topic gets a ring that fills clockwise in proportion to its
 * progress, drawn under an in-progress icon. TopicStatus chooses the case, and InProgressTopic
 * computes the fill ratio and animates the arc from zero to its target after the first draw.
 */
package ui.designcomponent.status

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import graphql.progress.fragments.TopicStatusFragment
import app.ui.brand.painterResource
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.ProgressColors
import jp.ellanix.tara.original.common.designSystem.token.sizeIcon

@Composable
fun TopicStatus(status: TopicStatusFragment?, locked: Boolean = false) {
    val modifier = Modifier
        .sizeIcon(Iconography.Sizing.SIZE_40)
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (locked) {
            Image(
                modifier = Modifier.matchParentSize(),
                painter = painterResource(JuniorHighIcon.status_topic_locked),
                contentDescription = null,
            )
        } else {
            // Locked is handled before this when, so a locked topic never shows progress; a null
            // fragment or null status lands in else with the not-started icon.
            when (status?.status) {
                TopicProgressStatus.in_progress -> {
                    // Reaching this branch means status is non-null, so its counts are read
                    // directly.
                    InProgressTopic(status.progressCount, status.totalCount)
                }

                TopicProgressStatus.completed -> {
                    Image(
                        modifier = Modifier.matchParentSize(),
                        painter = painterResource(JuniorHighIcon.status_topic_completed),
                        contentDescription = null,
                    )
                }

                TopicProgressStatus.mastered -> {
                    Image(
                        modifier = Modifier.matchParentSize(),
                        painter = painterResource(JuniorHighIcon.status_topic_mastered),
                        contentDescription = null,
                    )
                }

                else -> {
                    Image(
                        modifier = Modifier.matchParentSize(),
                        painter = painterResource(JuniorHighIcon.status_topic_not_started),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

@Composable
private fun InProgressTopic(progressCount: Int, totalCount: Int) {
    val strokeWidth = with(LocalDensity.current) { 3.dp.toPx() }
    // The stroke is centered on the circle's edge, so insetting by half its width keeps the whole
    // stroke inside the canvas.
    val inset = strokeWidth / 2
    // For example, 3 of 4 gives a ratio of 0.75 and a 270-degree sweep; a total below 1 or a
    // negative progress gives 0, which avoids division by zero.
    val ratio = if (totalCount >= 1 && progressCount >= 0) {
        progressCount.toFloat() / totalCount.toFloat()
    } else {
        0f
    }
    val sweepAngle = 360f * ratio
    var sweeping by remember { mutableStateOf(false) }
    // Goes from 0 to 1 over one second once sweeping turns true, so the arc grows from nothing to
    // its target sweep.
    val sweepAngleRatio by animateFloatAsState(
        targetValue = if (sweeping) 1f else 0f,
        animationSpec = tween(durationMillis = 1000),
        label = "sweepAngleRatio",
    )
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            // Starts the sweep animation once the ring is first drawn.
            sweeping = true

            inset(
                horizontal = inset,
                vertical = inset,
            ) {
                // The order is background disc, then border ring, then progress arc, so each later
                // layer paints over the earlier ones.
                drawCircle(
                    color = ProgressColors.background,
                )

                drawCircle(
                    color = ColorPalette.border,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                )

                drawArc(
                    color = ProgressColors.indicator,
                    startAngle = -90f,
                    sweepAngle = sweepAngle * sweepAngleRatio,
                    useCenter = false,
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                )
            }
        }
        // Drawn after the Canvas, so this icon sits on top of the ring, centered by the Box at its
        // own intrinsic size.
        Image(
            painter = painterResource(JuniorHighIcon.topic_inprogress),
            contentDescription = null,
        )
    }
}
