/*
 * Builds the home screen header: a full-width row with a logo at the start and a group of status
 * items at the end. HomeHeader keeps no state of its own and passes each value and callback
 * through to the child items. ToolTipLayout is a custom layout that takes its size from the badge
 * alone and draws the tooltip centered below it. The tooltip can therefore spill outside the
 * header without making the row taller.
 */
package feature.home.header

import analytics.analyticsClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.lesson.adapter.AchievementBadgeStatusBarItemFragment
import jp.ellanix.tara.elementary.common.designSystem.components.TooltipDirection
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.feature.home.homeScreenLogger
import resources.R
import app.progress.characterTooltip

/**
 * coinGap reaches the coin item as animationOffset, alongside onResetLandenixCoinGapValue; both
 * are passed through unchanged.
 */
@Composable
fun HomeHeader(
    achievementBadgeStatusBarItemFragment: AchievementBadgeStatusBarItemFragment,
    isAchievementBadgeEnabled: Boolean,
    consecutiveDays: Int,
    coinCount: Int,
    coinGap: Int,
    showTooltip: Boolean,
    onDismissAchievementBadgeTooltip: () -> Unit,
    onClickLandenixCoin: () -> Unit,
    onSettingsClick: () -> Unit,
    onResetLandenixCoinGapValue: () -> Unit,
    onAchievementBadgeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.logo),
            contentDescription = null,
            modifier = Modifier.analyticsClickable(
                logger = homeScreenLogger,
                code = "logo",
            ),
            contentScale = ContentScale.Fit,
        )
        // The weighted spacer takes all leftover width and pushes the status group to the end
        // edge, so SpaceBetween has no free space left to share out.
        Spacer(Modifier.weight(1f))
        // spacedBy adds the gap only between items that are actually emitted, so no extra gap is
        // left when the badge is absent.
        Row(
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The achievement badge is laid out with its tooltip layout; when
            // isAchievementBadgeEnabled is false, the badge is not laid out at all.
            if (isAchievementBadgeEnabled) {
                // The offset is negative, so the tooltip's y lands 8 dp above the badge's bottom
                // edge and overlaps it slightly.
                ToolTipLayout(
                    offset = (-8).dp,
                    tooltipContent = {
                        characterTooltip(
                            text = stringResource(R.string.achievement_badge_tooltip),
                            visible = showTooltip,
                            direction = TooltipDirection.Top,
                            onClose = onDismissAchievementBadgeTooltip
                        )
                    },
                ) {
                    AchievementBadgeStatusBarItem(
                        fragment = achievementBadgeStatusBarItemFragment,
                        onClick = onAchievementBadgeClick,
                    )
                }
            }
            LandenixCoinStatusBarItem(
                coinCount = coinCount,
                animationOffset = coinGap,
                onResetLandenixCoinGapValue = onResetLandenixCoinGapValue,
                onClick = onClickLandenixCoin,
            )
            // This item gets no click callback; its only click handling is the analytics modifier.
            ConsecutiveRecordStatusBarItem(
                consecutiveDays = consecutiveDays,
                modifier = Modifier
                    .analyticsClickable(
                        logger = homeScreenLogger,
                        code = "consecutive-days",
                    ),
            )
            SettingButton(onSettingsClick)
        }
    }
}
/**
 * Measures the tooltip and content children but reports only the content's size, so the parent
 * lays it out as if the tooltip were not there.
 */
@Composable
private fun ToolTipLayout(
    tooltipContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    offset: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    Layout(
        content = {
            Box(
                modifier = Modifier.layoutId("tooltip"),
                contentAlignment = Alignment.Center,
            ) {
                tooltipContent()
            }
            Box(
                modifier = Modifier.layoutId("content"),
                contentAlignment = Alignment.Center,
            ) {
                content()
            }
        },
        modifier = modifier,
        measurePolicy = remember(offset) {
            MeasurePolicy { measurables, constraints ->
                val tooltipMeasurable = measurables.single { it.layoutId == "tooltip" }
                // Only the height limit is lifted, so the tooltip can be taller than the header
                // slot while its width stays bounded by the incoming constraints.
                val tooltipPlaceable = tooltipMeasurable.measure(
                    constraints.copy(maxHeight = Constraints.Infinity)
                )

                val contentMeasurable = measurables.single { it.layoutId == "content" }
                val contentPlaceable = contentMeasurable.measure(constraints)

                // The tooltip is not part of the reported size, so it is drawn outside this
                // layout's bounds.
                val width = contentPlaceable.width
                val height = contentPlaceable.height

                layout(width, height) {
                    // For example, a 120 px tooltip over a 40 px badge gets x = -(120 - 40) / 2 =
                    // -40, so it overhangs 40 px on each side. With a 40 px badge and an offset of
                    // -16 px, y = 24. placeRelative mirrors x in right-to-left layouts.
                    contentPlaceable.place(0, 0)
                    // The tooltip is centered horizontally below the content, shifted down by the offset.
                    tooltipPlaceable.placeRelative(
                        x = -(tooltipPlaceable.width - contentPlaceable.width) / 2,
                        y = contentPlaceable.height + offset.roundToPx()
                    )
                }
            }
        }
    )
}
