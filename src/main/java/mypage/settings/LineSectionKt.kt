/*
 * Lays out a headline, a horizontally padded clickable surface and a padded caption in a
 * top-aligned column. The surface's inner icon and label come from LineSectionSingletons, so
 * changes to that row belong there. Clicks anywhere on the surface go straight to onLineClicked.
 */
package mypage.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import mypage.common.MyPageCommonComposables
import s0.t0_2

@Composable
fun LineSection(onLineClicked: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyPageCommonComposables.Headline(stringResource((ResourceIds.lineSectionTitle)))
        // Passing the lambda held in the object means every recomposition hands Surface the same
        // content instance instead of a newly created one.
        Surface(
            onClick = onLineClicked,
            modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size),
            color = t0_2.b.d(),
            content = LineSectionSingletons.composable,
        )
        Text(
            text = stringResource((ResourceIds.lineSectionDescription)),
            modifier = Modifier.padding(
                horizontal = Spacing.SIZE_16.size,
                vertical = Spacing.SIZE_8.size,
            ),
            color = ChipColors.labelColor(),
            style = ContentColorTokens.bodyStyle(),
        )
    }
}
