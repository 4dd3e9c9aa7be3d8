/*
 * Lays out up to six mission lessons as a grid of two rows of three, and reports window bounds for
 * onboarding spotlights. MissionCardGrid pads the list through padList and draws a MissionCard or
 * an empty Box in each slot. It passes SpotlightTarget values built by the Rect extensions to two
 * callbacks: one for the whole grid and one for the card in the top-left slot.
 */
package jp.ellanix.tara.elementary.feature.home.composable.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.mission.mutation.MissionMutation
import jp.ellanix.tara.elementary.feature.home.composable.MissionCard
import jp.ellanix.tara.elementary.feature.home.composable.innerPadding as MissionCardCornerRadius
import app.home.OnboardingSpotlightAction as OnSpotlightClick
import app.home.OnboardingSpotlightAnchorStateHolder as SpotlightTarget
import onboarding.ClipShape as SpotlightShape
import onboarding.SpotlightCornerRadius as CornerShape

val cardWidth = 156.dp

@Composable
fun MissionCardGrid(
    lessons: List<MissionMutation.Lesson?>,
    onRecommendLessonClick: (String, String, Boolean) -> Unit,
    onFirstMissionCardPositioned: (SpotlightTarget) -> Unit,
    onMissionCardGridPositioned: (SpotlightTarget) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Always six slots in rows of three; missing lessons become empty slots
    val rows = remember(lessons) { lessons.padList(6, 3) }
    // Each Row has weight 1f, so the two rows split the Column height evenly, with 12.dp between
    // them.
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        modifier = modifier.onGloballyPositioned {
            // The grid target uses the defaults of withCornerShape: 16.dp padding, enlarged
            // corners and no click action.
            onMissionCardGridPositioned(it.boundsInWindow().withCornerShape())
        }) {
        rows.forEachIndexed { row, rowItems ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // Filled and empty slots both take weight 1f, so a null lesson still keeps its
                // column width.
                rowItems.forEachIndexed { col, item ->
                    if (item != null) {
                        // Keyed on the topic and lesson passed to onRecommendLessonClick, so the
                        // lambda is rebuilt only when one of them changes.
                        val onClick = remember(
                            item.topicCode,
                            item.missionCardFragment.lesson.code,
                        ) {
                            {
                                onRecommendLessonClick(
                                    item.topicCode,
                                    item.missionCardFragment.lesson.code,
                                    false
                                )
                            }
                        }
                        // The index counts slots row by row, so row 1, col 2 gives 3 * 1 + 2 = 5;
                        // rowItems.size is always 3 because padList fills six slots.
                        MissionCard(
                            fragment = item,
                            index = rowItems.size * row + col,
                            onClick = onClick,
                            modifier = Modifier
                                .weight(1f)
                                .onGloballyPositioned {
                                    // Only a lesson in the top-left slot reports a target, so a
                                    // null first slot reports nothing; this callback can fire
                                    // again whenever the card is laid out anew.
                                    if (row == 0 && col == 0) {
                                        onFirstMissionCardPositioned(
                                            it.boundsInWindow().withDefaultCorners(OnSpotlightClick(onClick))
                                        )
                                    }
                                },
                        )
                    } else {
                        Box(
                            modifier = Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the first-card target, carrying the same onClick lambda the card uses as its spotlight
 * action.
 */
private fun Rect.withDefaultCorners(
    onClick: OnSpotlightClick,
): SpotlightTarget {
    // The highlighted area extends past the card, so its corners grow by the same amount
    val padding = 16.dp
    return SpotlightTarget(
        SpotlightShape.RoundRect(this, padding, CornerShape(MissionCardCornerRadius + padding)),
        onClick,
    )
}

/**
 * A public form with a corner shape the caller can replace; padding stays fixed at 16.dp and the
 * action is null.
 */
fun Rect.withCornerShape(
    cornerShape: CornerShape = CornerShape(MissionCardCornerRadius + 16.dp),
): SpotlightTarget {
    return SpotlightTarget(
        SpotlightShape.RoundRect(this, 16.dp, cornerShape),
        null,
    )
}
