/*
 * Turns an ElementaryIcon into a Painter by passing its iconResId to Compose's painterResource, so
 * callers pass the icon value and not a raw resource id.
 */
package app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon

@Composable
fun painterResource(icon: ElementaryIcon): Painter {
    return painterResource(id = icon.iconResId)
}
