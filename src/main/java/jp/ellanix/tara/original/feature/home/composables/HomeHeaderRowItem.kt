/*
 * Builds the shinkobetsu header section as one lazy-list row. A Column stacks a full-width label,
 * a banner built from the given fragment, and a divider line. The window width class and the
 * banner fragment are fixed at construction and passed to the banner, whose enter-room action
 * calls onClick.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.apollo.adapters.ShinkobetsuBannerFragment
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors

/**
 * index holds a WindowWidthSizeClass, not a position in the list. It is forwarded unchanged as the
 * banner's widthSize.
 */
internal class HomeHeaderRowItem(
    private val index: WindowWidthSizeClass,
    private val banner: ShinkobetsuBannerFragment,
    private val onClick: () -> Unit,
) {
  @Composable
  fun renderItem(item: LazyItemScope) {
    val contentPadding =
        Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_24.size, end = Spacing.SIZE_16.size)

    Column(
        modifier = contentPadding,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      HomeLabelShinkobetsu(
          modifier = Modifier.fillMaxWidth()
      )

      HomeShinkobetsuBanner.Content(
          widthSize = index,
          fragment = banner,
          onEnterRoomClick = onClick,
          modifier = Modifier.padding(top = Spacing.SIZE_16.size)
      )

      // The divider uses the primary text colour and sits SIZE_24 below the banner, closing the
      // section.
      Border.Solid.size1(
          modifier = Modifier.padding(top = Spacing.SIZE_24.size),
          color = TextColors.primary,
      )
    }
  }
}
