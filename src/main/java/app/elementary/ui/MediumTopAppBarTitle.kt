/*
 * Places a top app bar title slot inside a bold text style, so any text in the slot inherits the
 * font, colour and line height without styling itself. The title is then padded on all four sides
 * and anchored top-start.
 */
package app.elementary.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.em
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

@Composable
fun MediumTopAppBarTitle(title: @Composable () -> Unit) {
    // copy keeps the rest of the base style and replaces only the colour and line height. Since
    // 1.5.em scales with the font, a 32sp font would get a 48sp line.
    ProvideTextStyle(
        ElementaryBoldTextStyle.boldSize32.copy(
            color = ElementaryColorPalette.swatch32,
            lineHeight = 1.5.em
        )
    ) {
        Box(
            modifier = Modifier.padding(
                start = SpacingTokens.space40,
                top = SpacingTokens.space20,
                end = SpacingTokens.space40,
                bottom = SpacingTokens.space16
            ),
            contentAlignment = Alignment.TopStart
        ) {
            title()
        }
    }
}
