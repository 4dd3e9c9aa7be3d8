/*
 * Holds a composable lambda that shows the email note as Text. It uses the
 * ContentColorTokens.primary() style recolored with ColorPalette.gray(), matching the phone number
 * note.
 */
package app.registerAccount.studentProfile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import androidx.compose.material.Text

internal object ProfileEmailSingletons {
    val previewEmail: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.profileEmailNote),
            style = ContentColorTokens.primary().copy(color = ColorPalette.gray())
        )
    }
}
