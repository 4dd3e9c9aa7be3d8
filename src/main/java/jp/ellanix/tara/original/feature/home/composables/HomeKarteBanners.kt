/*
 * Renders the home screen's image banners in two layouts: a swipeable carousel for phones and a
 * fixed row for tablets. The phone carousel fakes endless looping. It gives a HorizontalPager a
 * fixed number of pages, starts near the middle, and maps each page to a banner with a
 * non-negative modulo. The same modulo turns the settled page into the highlighted indicator dot.
 * Both layouts record the click on the banner before passing its data value to the caller.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.elbetia.KarteBanner
import karte.banner.KarteVariableForImageBanner as KarteBannerModel
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.Spacing

/**
 * Karte バナーのUI部品をまとめたオブジェクト。
 *
 * - 無限スクロール風のページングは固定ページ数の Pager と `mod` によるインデックス変換で実装
 */
object HomeKarteBanners {

    /**
     * Bundles the pager with the selected banner index, which is computed once per composition
     * from the settled page.
     */
    private data class InfinitePagerState(
        val pageCount: Int,
        val initialPage: Int,
        val currentPage: Int,
        val pagerState: PagerState,
    ) {
        /** The banner a pager page shows: [currentPage] moved by the page's distance from the settled page. */
        fun bannerIndex(page: Int) = (page - pagerState.settledPage + currentPage).mod(pageCount)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun rememberInfinitePagerState(
        pageCount: Int,
        initialPage: Int = 0,
    ): InfinitePagerState {
        // The looping is bounded. With initialPage 0 the user can swipe 50 pages back or 49
        // forward before the pager stops at its edge.
        val maxPageCount = 100
        // 左右どちらにもスワイプできるよう、中央付近のページから開始する
        val center = 50
        // The start page is offset from the center by initialPage. For example, page 52 shows
        // banner 2 mod pageCount.
        val initialPageIndex = center + initialPage
        val pagerState =
            rememberPagerState(
                initialPage = initialPageIndex,
                pageCount = { maxPageCount },
            )

        // mod, unlike %, never returns a negative result. With 3 banners, settled page 48 gives
        // (-2).mod(3) = 1, and page 53 gives 0.
        val currentPage = (pagerState.settledPage - center).mod(pageCount)

        // initialPage が変わったらその位置へスクロールする
        LaunchedEffect(initialPage) {
            pagerState.scrollToPage(initialPageIndex)
        }

        return InfinitePagerState(
            pageCount = pageCount,
            initialPage = initialPage,
            currentPage = currentPage,
            pagerState = pagerState,
        )
    }

    @Composable
    private fun BannerIndicator(
        count: Int,
        selected: Int,
        modifier: Modifier = Modifier,
    ) {
        // Draws one dot per banner and highlights the dot at the selected index with the accent
        // color.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            repeat(count) { index ->
                val color = if (selected == index) AccentColors.primary else ColorPalette.gray
                // Clipping comes before background, so the fill is drawn as a circle.
                Box(
                    modifier =
                        Modifier
                            .clip(CircleShape)
                            .background(color)
                            .size(8.dp),
                )
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Phone(
        karteBanners: List<KarteBannerModel>,
        initialPage: Int,
        onBannerClick: (url: String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // This early return is required because bannerIndex and currentPage take a modulo by the
        // banner count, and Int.mod(0) throws.
        if (karteBanners.isEmpty()) return

        Column(modifier = modifier) {
            val pageCount = karteBanners.size
            val infinitePagerState = rememberInfinitePagerState(pageCount = pageCount, initialPage = initialPage)

            // When there is only one banner, swiping is disabled and no indicator is drawn.
            HorizontalPager(
                state = infinitePagerState.pagerState,
                contentPadding = PaddingValues(horizontal = Spacing.SIZE_16.size),
                pageSpacing = Spacing.SIZE_24.size,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = pageCount > 1,
                reverseLayout = false,
            ) { page ->
                val banner = karteBanners[infinitePagerState.bannerIndex(page)]

                // keyValue is the image URL, and dataValue is what the caller receives. The click
                // is tracked before the caller's handler runs.
                KarteBanner(
                    imageUrl = banner.keyValue,
                    onBannerClick = {
                        banner.trackClick()
                        onBannerClick(banner.dataValue)
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            if (pageCount > 1) {
                BannerIndicator(
                    count = pageCount,
                    selected = infinitePagerState.currentPage,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.SIZE_16.size)
                            .align(Alignment.CenterHorizontally),
                )
            }
        }
    }

    @Composable
    fun Tablet(
        karteBanners: List<KarteBannerModel>,
        onBannerClick: (url: String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        if (karteBanners.isEmpty()) return

        // maxWidth comes from the constraints passed to BoxWithConstraints.
        BoxWithConstraints {
            val spacing = Spacing.SIZE_8
            // Three columns share the width with two gaps between them. For example, 600dp with
            // 8dp gaps gives (600 - 16) / 3 ≈ 194.7dp per banner.
            val itemWidth = (maxWidth - spacing.size * 2) / 3

            // When there are fewer than three banners, they keep the one-third width and the row
            // is centered.
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing.size, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                karteBanners.forEach { banner ->
                    KarteBanner(
                        imageUrl = banner.keyValue,
                        onBannerClick = {
                            banner.trackClick()
                            onBannerClick(banner.dataValue)
                        },
                        modifier = Modifier.width(itemWidth),
                    )
                }
            }
        }
    }
}
