/*
 * Shows a video error title, a message and a retry button over a translucent full-screen surface,
 * stacked in a column. It holds no state of its own. The retry button runs onRetryClick, which the
 * caller supplies, and every string comes from DialogStrings resources.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton as MainButtonStyles
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import resources.DialogStrings
import app.elementary.widgets.MainButton

@Composable
fun VideoError(
    onRetryClick: () -> Unit
) {
    // swatch2 at 0.7 alpha leaves the surface partly transparent, so anything drawn behind it
    // shows through at 30%.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = ElementaryColorPalette.swatch2.copy(alpha = 0.7f)
    ) {
        // Children are stacked from the top of the column and centred horizontally.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Line height 1.5em is relative to the style's font size, so a 32sp font would give a
            // 48sp line.
            Text(
                text = stringResource(DialogStrings.videoErrorTitle),
                style = ElementaryBoldTextStyle.boldSize32.copy(
                    color = ElementaryColorPalette.textColor,
                    textAlign = TextAlign.Center,
                    lineHeight = 1.5.em
                )
            )
            // The message sits space20 below the title and uses looser 1.7em line spacing with the
            // same centred text colour.
            Text(
                text = stringResource(DialogStrings.videoErrorMessage),
                modifier = Modifier.padding(top = SpacingTokens.space20),
                style = ElementaryRegularTextStyle.regularSize24.copy(
                    color = ElementaryColorPalette.textColor,
                    textAlign = TextAlign.Center,
                    lineHeight = 1.7.em
                )
            )
            // The large filled retry button sits space40 below the message and calls onRetryClick
            // directly, with no analytics wrapping here.
            MainButton(
                text = stringResource(DialogStrings.retryLabel),
                size = MainButtonStyles.Size.Large,
                style = MainButtonStyles.Style.Filled,
                modifier = Modifier.padding(top = SpacingTokens.space40),
                onClick = onRetryClick
            )
        }
    }
}
