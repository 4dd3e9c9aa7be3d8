/*
 * Holds two stored composable rows that both show the settingWithParentBanner text beside the
 * parents image. lambda1 adds space32 horizontal padding, spaces items by itemSpacing, centres
 * them vertically and sizes the image 116×58dp. lambda2 has no outer padding, uses 16dp spacing,
 * aligns items to the bottom and sizes the image 112×58dp.
 */
package app.designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.DialogStrings
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

internal object SettingWithParentBannerSingletons {
    /**
     * spacedBy puts a fixed gap between the text and the image and centres the pair horizontally
     * when the row has spare width.
     */
    val lambda1: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = SpacingTokens.instance.space32),
            horizontalArrangement = Arrangement.spacedBy(
                SpacingTokens.instance.itemSpacing,
                Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = DialogStrings.settingWithParentBannerText),
                style = ElementaryBoldTextStyle.instance.getBoldSize24(),
            )
            // The row centres items vertically, so the space16 top padding moves the image's drawn
            // area down relative to the text.
            Image(
                painter = painterResource(icon = ElementaryIcon.parents),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = SpacingTokens.instance.space16)
                    .width(116.dp)
                    .height(58.dp),
            )
        }
    }

    val lambda2: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = stringResource(id = DialogStrings.settingWithParentBannerText),
                style = ElementaryBoldTextStyle.instance.getBoldSize24(),
            )
            // Here bottom alignment, not padding, sets the vertical placement: the bottoms of the
            // image and the text line up.
            Image(
                painter = painterResource(icon = ElementaryIcon.parents),
                contentDescription = null,
                modifier = Modifier
                    .width(112.dp)
                    .height(58.dp),
            )
        }
    }
}
