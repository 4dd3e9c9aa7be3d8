package app.ui.brand

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon

@Composable
fun painterResource(icon: JuniorHighIcon): Painter {
    // This overload resolves by argument type and loads the icon through its resourceIdAlias.
    return painterResource(icon.resourceIdAlias)
}

// The study record's cards call it on the icon: icon.painterResource().
@Composable
@JvmName("iconPainterResource")
fun JuniorHighIcon.painterResource(): Painter = painterResource(this)
