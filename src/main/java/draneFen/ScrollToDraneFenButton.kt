/*
 * Renders a large secondary button with a scroll-down icon and a label from string resources. It
 * keeps no state of its own: each tap goes straight to onClick, and the given modifier is applied
 * to the button.
 */
package draneFen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import app.ui.button.SubButton
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon

@Composable
fun ScrollToDraneFenButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SubButton.Secondary.Large(
        modifier = modifier,
        icon = JuniorHighIcon.scroll_to_below,
        label = stringResource(ResourceIds.scrollToDraneFenButtonLabel),
        onClick = onClick,
    )
}
