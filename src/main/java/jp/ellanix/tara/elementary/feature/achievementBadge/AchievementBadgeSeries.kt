/*
 * Adds one badge series to a lazy grid: a header holding the series name and description, then one
 * grid cell per badge. Because the header fills a whole line, calling this for several series
 * starts each series on a fresh row.
 */
package jp.ellanix.tara.elementary.feature.achievementBadge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.em
import achievement.fragment.AchievementBadgeSeriesFragment
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import resources.R

/**
 * The title fills a format string with the series name, and the description is shown as given;
 * both share the same colour and line height.
 */
@Composable
private fun seriesHeader(fragment: AchievementBadgeSeriesFragment, modifier: Modifier = Modifier) =
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(SpacingTokens.space8),
  ) {
    Text(
      text = stringResource(R.string.elementaryAchievementBadgeGroupTitleText, fragment.name),
      style = ElementaryBoldTextStyle.boldSize24.copy(
        color = ElementaryColorPalette.swatch30,
        lineHeight = 1.7.em,
      )
    )
    Text(
      text = fragment.description,
      style = ElementaryRegularTextStyle.regularSize24.copy(
        color = ElementaryColorPalette.swatch30,
        lineHeight = 1.7.em,
      )
    )
  }

fun LazyGridScope.addBadgeSeries(fragment: AchievementBadgeSeriesFragment) {
  // ヘッダーは行全体を占める
  item(
    span = { GridItemSpan(maxLineSpan) }
  ) {
    seriesHeader(fragment)
  }
  // Cells follow the list order without keys, so they are tracked by position; an empty list
  // leaves only the header.
  items(fragment.achievementBadges) { item ->
    AchievementBadgeItem(item.achievementBadgeItemFragment)
  }
}
