/*
 * Holds a composable lambda that shows the phone number note as Text. It is styled from
 * ContentColorTokens.primary() but recolored with ColorPalette.gray(), unlike the consent and
 * address notes, which use ChipColors.unselected().
 */
package app.registerAccount.studentProfile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import androidx.compose.material.Text

internal object PhoneNumberSingletons {
    val previewPhoneNumber: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.profilePhoneNumberNote),
            style = ContentColorTokens.primary().copy(color = ColorPalette.gray())
        )
    }
}
