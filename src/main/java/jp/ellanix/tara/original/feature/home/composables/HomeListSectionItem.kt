/*
 * Shows the row of news text banners from the view state and passes the clicked banner's String to
 * onClick.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import home.NewsBanners
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.feature.home.HomeViewModel

internal class HomeListSectionItem(
    private val viewState: HomeViewModel.ViewState,
    private val onClick: (String) -> Unit,
) {
  @Composable
  fun renderItem(item: LazyItemScope) {
    val contentPadding =
        Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_16.size, end = Spacing.SIZE_16.size)
    NewsBanners(
        textBanners = checkNotNull(viewState.textBanners),
        onTextBannerClick = onClick,
        modifier = contentPadding,
    )
  }
}
