/*
 * Shows the all-missions-completed row. The view state decides whether its animation plays, and
 * the MissionListCallbacks given at construction receive its actions.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.feature.home.HomeViewModel
import feature.home.mission.HomeMissionAllCompleted
import missioncard.MissionListCallbacks as HomeMissionAllCompletedCallback

internal class HomeSummaryItem(
    private val viewState: HomeViewModel.ViewState,
    private val onAnimationFinished: HomeMissionAllCompletedCallback,
) {
  @Composable
  fun renderItem(item: LazyItemScope) {
    HomeMissionAllCompleted(
        modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size),
        animate = viewState.shouldPlayAllMissionsCompletedAnimation,
        homeMissionAllCompletedActions = onAnimationFinished,
    )
  }
}
