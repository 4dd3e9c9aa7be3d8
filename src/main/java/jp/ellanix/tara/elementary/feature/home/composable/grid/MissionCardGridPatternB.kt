/*
 * Splits lessons into pages of six and shows them in a horizontal pager, with fading back and
 * forward buttons and an onboarding tooltip arranged by a custom Layout. The pager state feeds
 * derived flags for the current page and for being settled, and these decide when the buttons and
 * the bubble are visible. A LaunchedEffect scrolls to the first page that holds a lesson with
 * status completedNotConfirmed. Both button clicks and that auto-scroll go through one
 * bounds-checked launcher. The inner pager reports spotlight anchors upward, using either the
 * whole pager's bounds or the grid's own report depending on page count.
 */
package jp.ellanix.tara.elementary.feature.home.composable.grid

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.painterResource
import app.designsystem.shadowWithVariable
import jp.ellanix.tara.core.apolloSchema.type.RecommendedLessonAnimationStatus
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.components.TooltipDirection
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.ShadowTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch
import app.mission.mutation.MissionMutation
import resources.DialogStrings
import app.home.OnboardingSpotlightAnchorStateHolder
import app.progress.characterTooltip

@Composable
fun MissionCardGridPatternB(
  lessons: List<MissionMutation.Lesson>,
  showMissionPagerNavigationBubble: Boolean,
  onRecommendLessonClick: (topicCode: String, lessonCode: String, restudy: Boolean) -> Unit,
  onFirstMissionCardPositioned: (OnboardingSpotlightAnchorStateHolder) -> Unit,
  onMissionCardGridPositioned: (OnboardingSpotlightAnchorStateHolder) -> Unit,
  modifier: Modifier = Modifier,
  onDismissMissionPagerNavigationBubble: () -> Unit,
) {
  // Six lessons per page: 14 lessons give pages of 6, 6 and 2, and an empty list gives zero pages,
  // which hides both buttons.
  val lessonsInPages = lessons.chunked(6)
  // The count lambda reads lessonsInPages.size, so the page count follows the latest chunking when
  // lessons change.
  val pagerState = rememberPagerState { lessonsInPages.size }
  // derivedStateOf lets readers recompose only when the page changes, not on every scroll frame.
  val pageIndex by remember {
    derivedStateOf {
      pagerState.currentPage
    }
  }
  // Settled means within a tenth of a page of the current page, so an offset of 0.05 counts and
  // 0.3 does not; this hides the buttons and the bubble mid-swipe.
  val isSettled by remember {
    derivedStateOf {
      pagerState.currentPageOffsetFraction.absoluteValue < 0.1f
    }
  }
  // The remember key rebuilds the derived state when the flag changes; the lambda captures the
  // parameter as a plain Boolean, so without the key it would keep the old value.
  val shouldShowNavigationBubble by remember(showMissionPagerNavigationBubble) {
    derivedStateOf {
      showMissionPagerNavigationBubble && isSettled && pageIndex == 0
    }
  }
  val scope = rememberCoroutineScope()
  // Out-of-range pages, including the -1 from indexOfFirst, are silently ignored, so callers need
  // no bounds checks of their own.
  val scrollToPage = { page: Int ->
    scope.launch {
      if (page in 0 until pagerState.pageCount) {
        pagerState.animateScrollToPage(page)
      }
    }
  }

  // First page holding a lesson whose completion is not confirmed yet, or -1 (ignored by scrollToPage).
  val indexOfFirstPageWithCompletedNotConfirmedAnimation = lessonsInPages.indexOfFirst { lessons ->
    lessons.any { lesson ->
      lesson.missionCardFragment.animationStatus == RecommendedLessonAnimationStatus.completedNotConfirmed
    }
  }
  // Keyed on the page index, so it scrolls again only when the target page changes, not on every
  // recomposition.
  LaunchedEffect(indexOfFirstPageWithCompletedNotConfirmedAnimation) {
    scrollToPage(indexOfFirstPageWithCompletedNotConfirmedAnimation)
  }

  // A custom Layout is used so the buttons and the bubble can be placed over the pager's edges
  // instead of beside it.
  Layout(
    content = {
      MissionCardGridPager(
        pagerState = pagerState,
        lessonsInPages = lessonsInPages,
        onRecommendLessonClick = onRecommendLessonClick,
        onMissionCardGridPositioned = onMissionCardGridPositioned,
        onFirstMissionCardPositioned = onFirstMissionCardPositioned,
        modifier = Modifier.layoutId("pager"),
      )

      val navigationButtonPadding = cardWidth - (SpacingTokens.space40 + 48.dp)
      NavigationButton(
        painter = painterResource(ElementaryIcon.back),
        modifier = Modifier
          .padding(start = navigationButtonPadding)
          .layoutId("pageBack"),
        visible = isSettled && pageIndex > 0,
        onClick = {
          scrollToPage(pageIndex - 1)
        },
      )
      NavigationButton(
        painter = painterResource(ElementaryIcon.forward),
        modifier = Modifier
          .padding(end = navigationButtonPadding)
          .layoutId("pageForward"),
        visible = isSettled && pageIndex < lessonsInPages.lastIndex,
        onClick = {
          scrollToPage(pageIndex + 1)
        },
      )

      characterTooltip(
        modifier = Modifier.layoutId("navigationBubble"),
        visible = shouldShowNavigationBubble,
        text = stringResource(DialogStrings.missionPagerNavigationBubble),
        direction = TooltipDirection.Bottom,
        onClose = onDismissMissionPagerNavigationBubble,
      )
    },
    modifier = modifier,
    measurePolicy = { measurables, constraints ->
      val pager = measurables.single { it.layoutId == "pager" }.measure(constraints)
      val pageBack = measurables.singleOrNull { it.layoutId == "pageBack" }?.measure(constraints)
      val pageForward = measurables.singleOrNull { it.layoutId == "pageForward" }?.measure(constraints)
      val navigationBubble = measurables.singleOrNull { it.layoutId == "navigationBubble" }?.measure(constraints)

      layout(constraints.maxWidth, constraints.maxHeight) {
        // The layout always takes the full max constraints, and the pager sits at the origin.
        pager.place(0, 0)

        // The singleOrNull lookups make the placement null-safe, so a child that produces no
        // layout node is skipped. Centering works like this: with a pager height of 400 px and a
        // button of 48 px, y is 200 - 24 = 176.
        pageBack?.let {
          it.place(
            0,
            pager.height / 2 - it.height / 2,
          )
        }
        pageForward?.let {
          // This mirrors the back button's start padding from the right edge. With a pager width
          // of 1000 px, a cardWidth of 200 px and space40 at 40 px, x is 840.
          val x = pager.width - cardWidth.toPx().toInt() + SpacingTokens.space40.toPx().toInt()
          val y = pager.height / 2 - it.height / 2
          it.place(x, y)

          // The bubble sits above the forward button.
          navigationBubble?.let { bubble ->
            bubble.place(
              x - bubble.width / 2 + SpacingTokens.space16.toPx().toInt(),
              y - (bubble.height + SpacingTokens.space8.toPx().toInt()),
            )
          }
        }
      }
    },
  )
}

/**
 * Wraps the pager and reports spotlight anchor rectangles. A single page lets the grid report its
 * own anchor, while several pages report the pager's bounds inset on both sides.
 */
@Composable
private fun MissionCardGridPager(
  pagerState: PagerState,
  lessonsInPages: List<List<MissionMutation.Lesson>>,
  onRecommendLessonClick: (topicCode: String, lessonCode: String, restudy: Boolean) -> Unit,
  onMissionCardGridPositioned: (OnboardingSpotlightAnchorStateHolder) -> Unit,
  onFirstMissionCardPositioned: (OnboardingSpotlightAnchorStateHolder) -> Unit,
  modifier: Modifier = Modifier,
) {
  // With more than one page the whole grid is reported, otherwise the grid item reports itself.
  val spotlightVariant by remember {
    derivedStateOf {
      // A page count of zero or one gives Small.
      if (pagerState.pageCount <= 1) MissionCardSpotlightVariant.Small else MissionCardSpotlightVariant.Large
    }
  }
  // The inset is converted to pixels during composition, so the positioning callback needs no
  // density.
  val insetFromEachPx = with(LocalDensity.current) {
    SpacingTokens.space20.toPx()
  }
  HorizontalPager(
    state = pagerState,
    modifier = modifier.onGloballyPositioned { coordinates ->
      if (spotlightVariant == MissionCardSpotlightVariant.Large) {
        // Window bounds are narrowed by space20 on each side before they are reported, but only
        // when there are several pages.
        val rect = coordinates.boundsInWindow()
        onMissionCardGridPositioned(
          rect.copy(
            left = rect.left + insetFromEachPx,
            right = rect.right - insetFromEachPx,
          ).withCornerShape(),
        )
      }
    },
  ) { page ->
    MissionCardGrid(
      lessons = lessonsInPages[page],
      onRecommendLessonClick = onRecommendLessonClick,
      onFirstMissionCardPositioned = onFirstMissionCardPositioned,
      onMissionCardGridPositioned = { anchor ->
        if (spotlightVariant == MissionCardSpotlightVariant.Small) {
          // The grid's own anchor is forwarded only for a single page, so exactly one of the two
          // paths reports at a time.
          onMissionCardGridPositioned(anchor)
        }
      },
      modifier = Modifier.padding(horizontal = cardWidth),
    )
  }
}

/**
 * Shows an icon button that fades in and out over 300 ms as visible changes, placed by the
 * caller's modifier.
 */
@Composable
private fun NavigationButton(
  visible: Boolean,
  painter: Painter,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  AnimatedVisibility(
    visible = visible,
    modifier = modifier,
    enter = fadeIn(tween(300)),
    exit = fadeOut(tween(300)),
  ) {
    // The 48.dp size matches the 48.dp subtracted in navigationButtonPadding, which keeps the back
    // and forward buttons placed symmetrically.
    IconButton(
      onClick = onClick,
      modifier = Modifier
        .size(48.dp)
        .shadowWithVariable(
          shadow = ShadowTokens.large,
          shape = RadiusTokens.radiusXl,
        ),
      colors = IconButtonDefaults.iconButtonColors(
        containerColor = ElementaryColorPalette.containerColor,
        contentColor = ElementaryColorPalette.swatch8,
      ),
    ) {
      Icon(
        painter = painter,
        contentDescription = null,
      )
    }
  }
}
