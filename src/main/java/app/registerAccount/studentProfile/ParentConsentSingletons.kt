/*
 * Holds a composable lambda that shows the parent consent note as Text. Its style comes from
 * ContentColorTokens.primary() with the color replaced by ChipColors.unselected(), and the string
 * is resolved from resources at composition.
 */
package app.registerAccount.studentProfile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import androidx.compose.material.Text

internal object ParentConsentSingletons {
    val previewParentConsent: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.profileParentConsentNote),
            style = ContentColorTokens.primary().copy(color = ChipColors.unselected())
        )
    }
}
