/*
 * Supplies the badge list heading as a lambda with a LazyGridItemScope receiver, so a lazy grid
 * can pass it directly as an item's content.
 */
package jp.ellanix.tara.elementary.feature.achievementBadge

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.em
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import resources.R

object AchievementBadgeListComposables {

  /**
   * The shared bold style is copied, so only the colour and the 1.5 em line height change here.
   */
  val listTitleLambda: @Composable LazyGridItemScope.() -> Unit = {
    Text(
      text = stringResource(R.string.elementaryAchievementBadgeListTitle),
      style = ElementaryBoldTextStyle.boldSize32.copy(
        color = ElementaryColorPalette.swatchHeading,
        lineHeight = 1.5.em,
      )
    )
  }
}
