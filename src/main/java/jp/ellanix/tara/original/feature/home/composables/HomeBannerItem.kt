/*
 * Shows the upsell notice as one lazy-list row and forwards the ScreenKindEnum it reports to the
 * onClick given at construction.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.elbetia.NoticeUpsell
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.original.common.designSystem.token.Spacing

internal class HomeBannerItem(
    private val onClick: (ScreenKindEnum) -> Unit,
) {
  @Composable
  fun renderItem(item: LazyItemScope) {
    val contentPadding =
        Modifier.padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_16.size, end = Spacing.SIZE_16.size)

    // onClick is passed straight through, so the screen kind chosen inside NoticeUpsell reaches
    // the caller unchanged.
    NoticeUpsell(
        onPromoteUpsell = onClick,
        modifier = contentPadding,
    )
  }
}
