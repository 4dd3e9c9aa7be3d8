/*
 * Renders the Landenix banner as one lazy-list item. It hands the coin count and click callback to
 * HomeLandenixBanner and sizes the padding by isCompact.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import coin.SapumonCoin
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.feature.home.composables.landenix.HomeLandenixBanner

internal class HomeLandenixBannerContent(
    private val isCompact: Boolean,
    private val landenixIndex: SapumonCoin,
    private val onClick: () -> Unit,
) {
    @Composable
    fun renderLandenixBanner(item: LazyItemScope) {
        // Compact layouts get 16 at start and end and 32 on top; wider layouts get 24 on all three
        // sides. The "landenix-banner" test tag is the string UI tests must use to find this node.
        HomeLandenixBanner(
            coinCount = landenixIndex,
            onClickLandenixBanner = onClick,
            modifier = Modifier
                .padding(
                    start = (if (isCompact) Spacing.SIZE_16 else Spacing.SIZE_24).size,
                    top = (if (isCompact) Spacing.SIZE_32 else Spacing.SIZE_24).size,
                    end = (if (isCompact) Spacing.SIZE_16 else Spacing.SIZE_24).size,
                )
                .testTag("landenix-banner"),
        )
    }
}
