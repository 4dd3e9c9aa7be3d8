/*
 * Renders a full-width card with a title, a description and a small primary button, all taken from
 * string resources. The card keeps no state, and its only behaviour is passing the button's click
 * to onEditProfileOnAyaWebClicked, so the caller decides what a tap does. The caller's modifier is
 * applied first and fillMaxWidth is chained after it.
 */
package mypage.profile.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import app.ui.button.MainButton
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

@Composable
fun MyPageProfileBannerToWeb(
    modifier: Modifier = Modifier,
    onEditProfileOnAyaWebClicked: () -> Unit,
) {
    // Both text styles copy their typography tokens and replace only the color with
    // ChipColors.content, so size, weight and the other settings stay as the tokens define them.
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = Radius.SIZE_6.radius,
        colors = CardDefaults.cardColors(containerColor = InfoColors.background),
        content = {
            val titleStyle = TypographyTokens.heading.copy(
                color = ChipColors.content
            )
            val textStyle = ContentColorTokens.body.copy(
                color = ChipColors.content
            )
            Column(
                modifier = Modifier.padding(Spacing.SIZE_24.size),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(ResourceIds.myPageProfileBannerTitle),
                    style = titleStyle,
                )
                // The Column uses plain Arrangement.Top with no spacing, so gaps come from each
                // child's top padding: 8 between the title and the description, then 16 before the
                // button.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.SIZE_8.size),
                    text = stringResource(ResourceIds.myPageProfileBannerDescription),
                    style = textStyle
                )
                // The click lambda is forwarded unchanged, so each tap calls
                // onEditProfileOnAyaWebClicked directly.
                MainButton.Primary.small(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.SIZE_16.size),
                    text = stringResource(ResourceIds.myPageProfileBannerButton),
                    onClick = onEditProfileOnAyaWebClicked,
                )
            }
        }
    )
}
