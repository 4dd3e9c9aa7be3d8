/*
 * Shows the pattern A mission grid by passing every argument unchanged to MissionCardGrid, so it
 * renders exactly like that grid.
 */
package jp.ellanix.tara.elementary.feature.home.composable.grid

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mission.mutation.MissionMutation
import app.home.OnboardingSpotlightAnchorStateHolder as SpotlightTarget

@Composable
fun MissionCardGridPatternA(
    lessons: List<MissionMutation.Lesson?>,
    onRecommendLessonClick: (String, String, Boolean) -> Unit,
    onFirstMissionCardPositioned: (SpotlightTarget) -> Unit,
    onMissionCardGridPositioned: (SpotlightTarget) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Adds no layout or state of its own, so changes to MissionCardGrid apply here as well.
    MissionCardGrid(
        lessons = lessons,
        onRecommendLessonClick = onRecommendLessonClick,
        onFirstMissionCardPositioned = onFirstMissionCardPositioned,
        onMissionCardGridPositioned = onMissionCardGridPositioned,
        modifier = modifier,
    )
}
