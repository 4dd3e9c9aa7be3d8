/*
 * Draws a clickable banner in one of two looks picked by a variant, and hands the single click
 * callback to whichever look is shown. The public entry only chooses the look; the two private
 * composables do the drawing. Both use the same background swatch and centered content. The child
 * look fills the width and has extra-large rounded corners, no shadow, inner padding, and text
 * followed by an arrow icon. The parents look keeps the caller's modifier unchanged and the
 * default button shape and elevation, and shows only grey text.
 */
package app.elementary.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.elementary.resources.R
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.GuideToAyaBannerVariant

/**
 * The callback and modifier pass through untouched, so the caller controls size and placement for
 * either look.
 */
@Composable
fun GuideToAyaBanner(
    variant: GuideToAyaBannerVariant,
    onClickGuideToAyaBanner: () -> Unit,
    modifier: Modifier = Modifier,
) {
    when (variant) {
        GuideToAyaBannerVariant.ForChild -> {
            GuideToAyaBannerForChild(
                onClick = onClickGuideToAyaBanner,
                modifier = modifier
            )
        }

        GuideToAyaBannerVariant.ForParents -> {
            GuideToAyaBannerForParents(
                onClick = onClickGuideToAyaBanner,
                modifier = modifier
            )
        }

        // Any other variant shows no banner.
        else -> {}
    }
}

@Composable
private fun GuideToAyaBannerForChild(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier, so the caller's own modifiers are
    // applied first. Elevation 0.dp removes the Material button's default shadow.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RadiusTokens.roundedCornerShape(RadiusTokens.radiusXl),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ElementaryColorPalette.swatch24,
        ),
        elevation = ButtonDefaults.elevation(0.dp),
    ) {
        // The inner Row also fills the width, and Arrangement.Center keeps the text and arrow
        // grouped together in the middle instead of pushed to the edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = SpacingTokens.space12,
                    horizontal = SpacingTokens.space16,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(R.string.guide_to_aya_banner_for_child),
                style = ElementaryRegularTextStyle.getRegularSize24().copy(
                    color = ElementaryColorPalette.textPrimary,
                )
            )

            // The Spacer has no size of its own, and horizontal padding is added to both sides.
            // The gap between text and icon is therefore twice space8.
            Spacer(modifier = Modifier.padding(horizontal = SpacingTokens.space8))

            // The arrow is decorative: a null contentDescription leaves the spoken label to the
            // text.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun GuideToAyaBannerForParents(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // There is no fillMaxWidth here and no shape or elevation override, so width comes only from
    // the caller's modifier.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ElementaryColorPalette.swatch24,
        ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The grey text color is a fixed ARGB literal, not a palette token.
            Text(
                text = stringResource(R.string.guide_to_aya_banner_for_parents),
                style = ElementaryRegularTextStyle.getRegularSize24()
                    .copy(color = Color(0xFF555555)),
            )
        }
    }
}
