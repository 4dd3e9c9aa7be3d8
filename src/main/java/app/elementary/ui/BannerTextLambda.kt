/*
 * Lays out the guide banner's body as one centered row: a 48 dp icon, a column with a bold title
 * above a regular description, then a 20 dp forward arrow. Spacing and colors come from
 * design-system tokens. The row is exposed as a ColumnScope composable through
 * GuideToAyaBannerSingletons.
 */
package app.elementary.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.elementary.R
import app.elementary.icons.iconPainter
import app.elementary.resources.R as ResourcesR
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

/**
 * ガイド紹介バナーの本文 `@Composable ColumnScope.() -> Unit`。
 */
internal object BannerTextLambda {
    @Composable
    operator fun ColumnScope.invoke() {
            // fillMaxWidth comes before padding, so the row spans its parent and then insets its
            // content by space16 on every side. Arrangement.Center splits any leftover width
            // evenly between both ends.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(SpacingTokens.space16),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon comes from the resources module (ResourcesR), not this module's R. A
                // null description keeps it out of accessibility.
                Image(
                    painter = painterResource(id = ResourcesR.drawable.guide_banner_icon),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                )
                Spacer(modifier = Modifier.width(SpacingTokens.iconSpacing))
                // spacedBy(11.dp) puts a fixed 11 dp gap between the title and the description.
                Column(
                    verticalArrangement = Arrangement.spacedBy(11.dp),
                ) {
                    // copy overrides only the color of the base bold style, here swatch34.
                    Text(
                        text = stringResource(R.string.guide_banner_title),
                        style = ElementaryBoldTextStyle.boldTextStyle().copy(color = ElementaryColorPalette.swatch34()),
                    )
                    // The description uses swatch31 over the regular style, so it stands apart
                    // from the title.
                    Text(
                        text = stringResource(R.string.guide_banner_description),
                        style = ElementaryRegularTextStyle.normalTextStyle().copy(color = ElementaryColorPalette.swatch31()),
                    )
                }
                // arrowSpacing separates the text column from the trailing arrow, as iconSpacing
                // does on the leading side.
                Spacer(modifier = Modifier.width(SpacingTokens.arrowSpacing))
                // The trailing forward arrow is tinted swatch51. Without a description it adds
                // nothing for accessibility, so the two texts carry the row's meaning.
                Icon(
                    painter = iconPainter(ElementaryIcon.common_forward_weight_4),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = ElementaryColorPalette.swatch51(),
                )
            }
        }
}
