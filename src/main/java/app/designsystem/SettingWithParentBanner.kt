/*
 * Renders a settings banner in one of two surface styles chosen by variant, and each style draws
 * fixed content from SettingWithParentBannerSingletons inside its surface.
 */
package app.designsystem

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import jp.ellanix.tara.elementary.common.designSystem.SettingWithParentBannerVariant
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens

@Composable
fun SettingWithParentBanner(
    variant: SettingWithParentBannerVariant,
    modifier: Modifier = Modifier,
) {
    // Only Normal and NoBackground produce output; any other variant composes nothing, and the
    // caller's modifier then goes unused.
    when (variant) {
        SettingWithParentBannerVariant.Normal -> {
            NormalBanner(modifier = modifier)
        }

        SettingWithParentBannerVariant.NoBackground -> {
            NoBackgroundBanner(modifier = modifier)
        }

        else -> {}
    }
}

@Composable
private fun NormalBanner(modifier: Modifier = Modifier) {
    // Rounded by RadiusTokens.large and filled with swatch34, with swatch31 as the content color
    // for the content from lambda1.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(RadiusTokens.large),
        color = ElementaryColorPalette.swatch34,
        contentColor = ElementaryColorPalette.swatch31,
    ) {
        SettingWithParentBannerSingletons.lambda1()
    }
}

@Composable
private fun NoBackgroundBanner(modifier: Modifier = Modifier) {
    // Uses a fixed 24.dp corner instead of a radius token, with swatch13 as the fill and swatch14
    // as the content color.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        color = ElementaryColorPalette.swatch13,
        contentColor = ElementaryColorPalette.swatch14,
    ) {
        SettingWithParentBannerSingletons.lambda2()
    }
}
