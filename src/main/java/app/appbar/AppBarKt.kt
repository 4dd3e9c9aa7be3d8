/*
 * Lays out every app bar as a Surface row that is padded by the top app bar window insets and is
 * at least 56dp tall. The row holds the navigation slot, a weighted title box and the actions, and
 * a divider is laid over its bottom edge. MenuItem draws a filled icon button with a dark grey
 * container and a slightly rounded shape.
 */
package app.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.StatusColors
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun InnerAppBar(
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    title: @Composable () -> Unit,
) {
    // The outer Box lets the divider align to the bottom and sit over the Surface, so it adds no
    // height below the bar.
    Box {
        Surface(color = SurfaceColors.primary) {
            // The window insets keep the content clear of the system bar area. 56dp is only a
            // floor, so taller content makes the bar grow.
            Row(
                modifier = Modifier
                    .windowInsetsPadding(TopAppBarDefaults.windowInsets)
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 56.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                navigationIcon?.invoke()
                // weight(1f) gives the title all the width left after the icon and actions are
                // measured, which keeps the actions at the end even when the title is short.
                Box(
                    modifier = Modifier
                        .padding(12.dp)
                        .weight(1f)
                ) { title.invoke() }
                actions()
            }
        }
        // Bottom divider line drawn over the app bar
        Dividers.Horizontal.Line(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            BorderColors.divider
        )
    }
}

/**
 * The icon has no contentDescription, so it gets no accessibility label. Both contentColor and
 * tint use StatusColors.primary.
 */
@Composable
fun MenuItem(icon: JuniorHighIcon, onClick: () -> Unit) = FilledIconButton(
    onClick = onClick,
    shape = RoundedCornerShape(4.dp),
    colors = IconButtonDefaults.filledIconButtonColors(
        containerColor = Color.DarkGray,
        contentColor = StatusColors.primary
    )
) {
    Icon(
        painter = painterResource(icon.resourceIdAlias),
        contentDescription = null,
        tint = StatusColors.primary
    )
}
