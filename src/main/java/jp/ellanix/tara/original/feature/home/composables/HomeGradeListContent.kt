/*
 * Renders the grade banners as one lazy-list item. isCompact chooses between the Phone and Tablet
 * variants of HomeKarteBanners, and both variants share the banner list and the String-taking
 * click callback.
 */
package jp.ellanix.tara.original.feature.home.composables

import karte.banner.KarteVariableForImageBanner
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Spacing

internal class HomeGradeListContent(
    private val isCompact: Boolean,
    private val gradeList: List<KarteVariableForImageBanner>,
    private val onGradeClick: (String) -> Unit,
    private val carrier: Int,
) {
    @Composable
    fun renderGradeList(item: LazyItemScope) {
        // Only the phone call passes carrier as the initial page; the tablet call passes no
        // initial page.
        if (isCompact) {
            // On compact layouts the only padding is 32 on top.
            HomeKarteBanners.Phone(
                karteBanners = gradeList,
                initialPage = carrier,
                onBannerClick = onGradeClick,
                modifier = Modifier.padding(top = Spacing.SIZE_32.size),
            )
        } else {
            // Wider layouts get 16 at start and end and 24 on top, with no bottom padding.
            HomeKarteBanners.Tablet(
                karteBanners = gradeList,
                onBannerClick = onGradeClick,
                modifier = Modifier.padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_24.size,
                    end = Spacing.SIZE_16.size,
                ),
            )
        }
    }
}
