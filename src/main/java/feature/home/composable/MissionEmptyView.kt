/*
 * Draws a single localized message, centred, inside a rounded surface tinted with swatch2 at 50%
 * alpha. The caller's modifier sets its size and placement, and no inner padding is added.
 */
package feature.home.composable

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import app.elementary.resources.EmptyViewStrings

/**
 * The style is supplied through ProvideTextStyle, so the Text inherits the 16 size, the swatch1
 * colour and the 1.7 em line height, which spaces out wrapped lines.
 */
@Composable
private fun CompleteText() {
    ProvideTextStyle(
        value = ElementaryRegularTextStyle.getRegularSize16().copy(
            color = ElementaryColorPalette.swatch1,
            lineHeight = 1.7.em,
        ),
    ) {
        Text(
            text = stringResource(EmptyViewStrings.message),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun MissionEmptyView(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = RadiusTokens.roundedCornerShape(RadiusTokens.large),
        color = ElementaryColorPalette.swatch2.copy(alpha = 0.5f),
    ) {
        CompleteText()
    }
}
