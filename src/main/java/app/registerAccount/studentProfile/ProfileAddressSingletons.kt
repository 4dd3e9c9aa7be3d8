/*
 * Holds a composable lambda that shows the address note as Text. It uses the
 * ContentColorTokens.primary() style recolored with ChipColors.unselected(), matching the parent
 * consent note.
 */
package app.registerAccount.studentProfile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import androidx.compose.material.Text

internal object ProfileAddressSingletons {
    val previewAddress: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.profileAddressNote),
            style = ContentColorTokens.primary().copy(color = ChipColors.unselected())
        )
    }
}
