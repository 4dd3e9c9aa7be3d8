/*
 * Shows the remaining-missions subtitle row. The count comes from the view state and the date from
 * the Calendar given at construction.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.util.Calendar
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.feature.home.HomeViewModel
import feature.home.mission.HomeSubtitleRemainingMission as RemainingMissionSubtitle

internal class HomeCalendarItem(
    private val viewState: HomeViewModel.ViewState,
    private val calendar: Calendar,
) {
  @Composable
  fun renderItem(item: LazyItemScope) {
    // Only horizontal padding is applied, so this row adds no top gap. The count is read from
    // viewState, which is fixed for this item instance, so showing a new state needs a new item.
    RemainingMissionSubtitle(
        modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size),
        remainingCount = viewState.countUnconfirmedMissions(),
        calendar = calendar,
    )
  }
}
