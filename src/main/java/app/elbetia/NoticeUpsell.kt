/*
 * Renders two upsell banners that share one rounded, accent-colored card and one small primary
 * button. Each banner puts an icon, a two-part styled text and the button in a row. Tapping the
 * button calls onPromoteUpsell with a fixed ScreenKindEnum chosen by that banner, so the caller
 * decides what to open.
 */
package app.elbetia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.button.MainButton
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * In this variant the highlighted phrase comes first, and the icon is clipped to the card's corner
 * radius.
 */
@Composable
fun ElementaryNoticeUpsell(
    onPromoteUpsell: (ScreenKindEnum) -> Unit,
    modifier: Modifier = Modifier,
) {
    NoticeUpsellSurface(modifier = modifier) {
        Image(
            painter = painterResource(DrawableIds.elementaryNoticeIcon),
            contentDescription = null,
            modifier = Modifier.size(Iconography.Sizing.SIZE_40.size).clip(Radius.SIZE_6.radius),
        )
        Text(
            text = buildAnnotatedString {
                // Both styles start from the same body typography and change only the color. The
                // highlight span is nested inside the body span, so its color overrides the body
                // color while everything else stays the same.
                val bodyStyle = TypographyTokens.body().copy(color = ChipColors.text()).toSpanStyle()
                val highlightStyle = TypographyTokens.body().copy(color = BorderColors.highlight()).toSpanStyle()
                withStyle(bodyStyle) {
                    withStyle(highlightStyle) {
                        append(stringResource(ResourceIds.elementaryNoticeUpsellHighlight))
                    }
                    append(stringResource(ResourceIds.elementaryNoticeUpsellBody))
                }
            },
            modifier = Modifier.padding(start = Spacing.SIZE_16.size).weight(1f),
        )
        // Always reports ScreenKindEnum.elementary. The button has no start padding here, unlike
        // the one in NoticeUpsell.
        PromoteUpsellButton(onClick = {
            onPromoteUpsell(ScreenKindEnum.elementary)
        })
    }
}

@Composable
fun NoticeUpsell(
    onPromoteUpsell: (ScreenKindEnum) -> Unit,
    modifier: Modifier = Modifier,
) {
    NoticeUpsellSurface(modifier = modifier) {
        Image(
            painter = painterResource(DrawableIds.noticeIcon),
            contentDescription = null,
            modifier = Modifier.size(Iconography.Sizing.SIZE_40.size),
        )
        Text(
            text = buildAnnotatedString {
                val bodyStyle = TypographyTokens.body().copy(color = ChipColors.text()).toSpanStyle()
                val highlightStyle = TypographyTokens.body().copy(color = BorderColors.highlight()).toSpanStyle()
                // Here the plain body text comes first and the highlighted phrase follows it, the
                // reverse of the elementary banner.
                withStyle(bodyStyle) {
                    append(stringResource(ResourceIds.noticeUpsellBody))
                    withStyle(highlightStyle) {
                        append(stringResource(ResourceIds.noticeUpsellHighlight))
                    }
                }
            },
            modifier = Modifier.padding(start = Spacing.SIZE_16.size).weight(1f),
        )
        // Reports ScreenKindEnum.junior_high and adds a 16-step start gap between the text and the
        // button.
        PromoteUpsellButton(onClick = {
            onPromoteUpsell(ScreenKindEnum.junior_high)
        }, modifier = Modifier.padding(start = Spacing.SIZE_16.size))
    }
}

@Composable
private fun NoticeUpsellSurface(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    Surface(
        modifier,
        shape = Radius.SIZE_6.radius,
        color = AccentColors.background(),
    ) {
        // The padding sits inside the Surface, so the accent background extends under it. The
        // content runs with this Row as its RowScope receiver, which is what lets the banners call
        // weight.
        Row(
            modifier = Modifier.padding(Spacing.SIZE_16.size).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}

@Composable
private fun PromoteUpsellButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MainButton.Primary.Small(
        label = stringResource(ResourceIds.noticeUpsellDetailButton),
        modifier = modifier.testTag("notice-upsell-detail"),
        onClick = onClick,
    )
}
