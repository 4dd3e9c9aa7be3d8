/*
 * Shows the mission carousel row with the open or unconfirmed missions from the view state and the
 * card callbacks. It also reports where the first mission card sits on screen, through onClick.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.feature.home.HomeViewModel
import feature.home.mission.HomeListCallbacks
import feature.home.mission.HomeMissionCarousel

internal class HomeListItem(
    private val viewState: HomeViewModel.ViewState,
    private val callbacks: HomeListCallbacks,
    private val onClick: (Rect) -> Unit,
) {
  @Composable
  fun renderItem(item: LazyItemScope) {
    val contentModifier = Modifier.padding(top = Spacing.SIZE_16.size)

    HomeMissionCarousel(
        modifier = contentModifier,
        shownMissions = viewState.openOrNotConfirmedMissions,
        homeMissionCarouselCardActions = callbacks,
        onFirstMissionGloballyPositioned = remember(onClick) { HomeListItemClickAdapter(onClick)::emitValue },
    )
  }
}
