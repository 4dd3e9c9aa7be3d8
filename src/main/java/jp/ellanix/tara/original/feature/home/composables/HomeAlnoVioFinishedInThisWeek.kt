/*
 * Renders a centered, full-width column for the home screen: a 160 dp illustration on top, then a
 * string-resource heading and a caption below it, each pushed down 16 dp. The column takes no data
 * or state, so it always shows the same fixed content; callers only control its outer placement
 * through the modifier.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.brand.painterResource as iconPainter
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.ShadowColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import resources.JuniorHighString

@Composable
fun HomeAlnoVioFinishedInThisWeek(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so fillMaxWidth and the 8 dp top and 32 dp bottom padding
    // are added after whatever the caller set; CenterHorizontally then centers all three children
    // within that full width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Spacing.SIZE_8.dp, bottom = Spacing.SIZE_32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and only the two texts are read.
        Image(
            painter = iconPainter(JuniorHighIcon.mission_all_completed),
            contentDescription = null,
            modifier = Modifier.size(160.dp),
        )
        // The style is copied from a shared token with only its color replaced, so font settings
        // still come from the token.
        Text(
            text = stringResource(JuniorHighString.homeAlnoVioFinishedInThisWeek),
            modifier = Modifier.padding(top = Spacing.SIZE_16.dp),
            style = TypographyTokens.numberBase.copy(
                color = ShadowColors.default,
            ),
        )
        Text(
            text = stringResource(JuniorHighString.homeAlnoVioFinishedInThisWeekCaption),
            modifier = Modifier.padding(top = Spacing.SIZE_16.dp),
            style = ContentColorTokens.letterBase.copy(
                color = ChipColors.default,
            ),
        )
    }
}
