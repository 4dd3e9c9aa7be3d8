/*
 * Shows a fixed-width guide dialog with a banner above a swipeable pager, a title that animates
 * with the current page, dot indicators, and one or two buttons. The public LandenixGuideDialog
 * logs a transition and wraps the caller's callbacks with analytics logging. It then passes them
 * to the private overload, which builds the Dialog and hands them to Body. Body owns the
 * PagerState and shares it with the title and PagerIndicator, so all three follow the same current
 * page. The secondary button appears only when its callback is non-null, which the public function
 * decides from dismissible.
 */
package jp.ellanix.tara.original.feature.home.composables.landenix

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.res.stringResource
import app.analytics.event.HomeAnalyticsLogger
import app.resources.ResourceIds
import app.ui.button.MainButton
import app.ui.button.PrimaryTextButton
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing

@Composable
private fun Header(
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = InfoColors.getColor(),
        content = LandenixGuideDialogComposables.coinBannerComposable(),
    )
}

@Composable
private fun Body(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier,
        shape = Radius.SIZE_12.radius,
        color = InfoColors.getColor(),
    ) {
        Column {
            // The page count comes from PageState.entries, so every currentPage value is a valid
            // index into entries, and the title lookup below relies on that.
            val pagerState = rememberPagerState(pageCount = { PageState.entries.size })

            HorizontalPager(
                state = pagerState,
                pageContent = LandenixGuideDialogComposables.pagerComposable(),
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = Spacing.SIZE_16.size, vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The title is keyed by the PageState entry at currentPage; e.g. with three
                // entries, pages 0 to 2 select entries[0] to entries[2], and a swipe from page 0
                // to 1 fades out the first title while fading in the second.
                AnimatedContent(
                    targetState = PageState.entries[pagerState.currentPage],
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    label = "Animated Content",
                    content = LandenixGuideDialogComposables.titleComposable(),
                )

                PagerIndicator(pagerState = pagerState)

                Column(
                    verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_4.size),
                ) {
                    MainButton.Primary.medium(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = ResourceIds.landenixGuideStartButton),
                        onClick = onPrimaryClick
                    )

                    // A null callback removes the secondary button entirely rather than disabling
                    // it, while the primary button is always shown.
                    if (onSecondaryClick != null) {
                        PrimaryTextButton.CenterTextButtons.medium(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(id = ResourceIds.landenixGuideLaterButton),
                            onClick = onSecondaryClick
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun PagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top
    ) {
        // Draws one dot per page; the dot for currentPage animates toward the accent color and
        // every other dot toward the inactive color, so a swipe crossfades two dots.
        repeat(pagerState.pageCount) { index ->
            val color by animateColorAsState(
                targetValue = if (pagerState.currentPage == index) AccentColors.getColor() else InfoColors.getInactiveColor(),
                label = "dot color",
            )

            // Clipping before the background makes the fill draw as an 8dp circle instead of a
            // square.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(color)
                    .size(8.dp),
            )
        }
    }
}

@Composable
private fun LandenixGuideDialog(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: (() -> Unit)?,
    onDismissRequest: () -> Unit,
) {
    // Back press and outside taps are both disabled, so the dialog closes only when a button
    // handler calls onClose, even though onDismissRequest is also wired to onClose.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The 280dp width is fixed, and the header and body stack with 16dp between them.
        Column(
            modifier = Modifier
                .width(280.dp),
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.size),
        ) {
            Header()
            Body(
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
            )
        }
    }
}

@Composable
fun LandenixGuideDialog(
    dismissible: Boolean,
    onNavigateToLandenix: () -> Unit,
    onClose: () -> Unit,
) {
    // This runs in the composable body, so it fires on each composition of this function with the
    // current dismissible value.
    LandenixTransitionLogger.INSTANCE.logForceTransition(dismissible)

    // Keyed on both callbacks so a recomposition with new lambdas yields a fresh handler instead
    // of calling stale ones. onClose runs before onNavigateToLandenix, so the dialog is closed
    // before navigation starts.
    val onPrimary = remember(onNavigateToLandenix, onClose) {
        {
            // The click is logged before either callback runs.
            HomeAnalyticsLogger.LandenixGuideAnalyticsLogger.logGuideStartClick()
            onClose()
            onNavigateToLandenix()
        }
    }

    // dismissible が true のときはセカンダリボタンを表示しない
    val onSecondary = if (dismissible) {
        null
    } else {
        // Keyed on onClose alone because this handler never touches onNavigateToLandenix.
        remember(onClose) {
            {
                HomeAnalyticsLogger.LandenixGuideAnalyticsLogger.logGuideLaterClick()
                onClose()
            }
        }
    }

    // Resolves to the private overload because its parameter names and types differ from this
    // public function's.
    LandenixGuideDialog(
        onPrimaryClick = onPrimary,
        onSecondaryClick = onSecondary,
        onDismissRequest = onClose,
    )
}
