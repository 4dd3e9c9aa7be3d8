/*
 * Holds composable lambdas for the move-to-screenshots step. The first draws the centred body
 * text. The second renders MoveToScreenshotsStepDialog with empty callbacks, so its buttons do
 * nothing.
 */
package calvotra

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import app.elementary.resources.DialogStrings
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import androidx.compose.foundation.layout.ColumnScope as DialogContentScope

/**
 * The body style starts from RegularSize24 and overrides only three things: line height, colour
 * and alignment. The line height of 1.7 em is 1.7 times the font size, so at size 24 sp it is
 * about 40.8 sp.
 */
internal object MoveToScreenshotsComposables {
    // Body text of the dialog.
    val lambda1: @Composable DialogContentScope.() -> Unit = {
        val text = stringResource(DialogStrings.moveToScreenshotsBody)
        val color = ElementaryColorPalette.Swatch2
        val style = ElementaryRegularTextStyle
            .RegularSize24.copy(
                lineHeight = 1.7.em,
                color = color,
                textAlign = TextAlign.Center,
            )

        Text(
            text = text,
            style = style,
        )
    }

    // Dialog with no-op callbacks.
    val lambda2: @Composable () -> Unit = {
        MoveToScreenshotsStepDialog(
            onDismiss = {
            },
            onNextClicked = {
            },
        )
    }
}
