/*
 * Turns a junior-high logo into a Compose painter through the drawable resource id the logo holds.
 */
package app.ui.brand

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighLogo

@Composable
fun painterResource(logo: JuniorHighLogo): Painter {
    return painterResource(logo.resourceId)
}
