/*
 * Shows one fixed string-resource label as a Text, using the numberBase typography token with only
 * its color changed to ChipColors.default; the caller's modifier is passed straight through.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import resources.JuniorHighString

@Composable
fun HomeLabelShinkobetsu(modifier: Modifier = Modifier) {
    Text(
        text = stringResource(JuniorHighString.taskListLabelShinkobetsu),
        modifier = modifier,
        style = TypographyTokens.numberBase.copy(
            color = ChipColors.default,
        ),
    )
}
