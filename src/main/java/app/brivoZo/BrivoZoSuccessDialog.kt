/*
 * Shows a modal success message made of a title, a divider and one close button, all styled with
 * shared design tokens. Back press and outside taps are turned off, so the button is the only path
 * shown here that calls onDismissRequest. The caller still decides whether to remove the dialog
 * from composition after that call.
 */
package app.brivoZo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.res.stringResource
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens as ContentColors
import jp.ellanix.tara.original.common.designSystem.token.Border
import app.ui.button.MainButton
import app.resources.R

@Composable
fun BrivoZoSuccessDialog(onDismissRequest: () -> Unit) {
    // Both dismiss flags are false, so the platform does not close the dialog on a back press or
    // an outside tap. Setting either to true would let the dialog be dismissed without the button.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    ) {
        // The card spans the dialog's full width, uses the 16-size rounded shape and takes the
        // info background colour from the tokens.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = Radius.SIZE_16.shape,
            colors = CardDefaults.cardColors(
                containerColor = InfoColors.background,
            ),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The title has 24-size padding on its start, top and end sides but none at the
                // bottom. The gap below it comes from the divider's top padding.
                Text(
                    text = stringResource(R.string.mission_adjust_success_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = Spacing.SIZE_24.value, top = Spacing.SIZE_24.value, end = Spacing.SIZE_24.value),
                    style = TypographyTokens.title.copy(color = ContentColors.primary),
                )
                // The divider has only top padding, which separates the title from the button row.
                Border.Solid.Line(
                    modifier = Modifier
                        .padding(top = Spacing.SIZE_16.value),
                    color = TextColors.line,
                )
                // The button has 16-size padding on every side and fills the rest of the width.
                // Its onClick is the same callback the dialog receives, so tapping it asks the
                // caller to dismiss.
                MainButton.Primary.large(
                    modifier = Modifier
                        .padding(Spacing.SIZE_16.value)
                        .fillMaxWidth(),
                    text = stringResource(R.string.mission_adjust_success_close),
                    onClick = onDismissRequest,
                )
            }
        }
    }
}
