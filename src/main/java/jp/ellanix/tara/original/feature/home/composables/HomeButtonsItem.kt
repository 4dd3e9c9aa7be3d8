/*
 * Renders the mission label block as one lazy-list row and maps the two constructor callbacks onto
 * its two actions.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import feature.home.mission.HomeLabelMission

internal class HomeButtonsItem(
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
) {
  @Composable
  fun renderItem(item: LazyItemScope) {
    // onFirstClick opens the mission description and onSecondClick opens the mission subject
    // setting. Swapping the constructor arguments swaps these actions.
    HomeLabelMission(
        modifier =
            Modifier.padding(
                start = Spacing.SIZE_16.size,
                top = Spacing.SIZE_16.size,
                end = Spacing.SIZE_16.size,
            ),
        onOpenMissionDescription = onFirstClick,
        onOpenMissionSubjectSetting = onSecondClick,
    )
  }
}
