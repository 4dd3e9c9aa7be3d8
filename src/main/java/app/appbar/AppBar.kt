/*
 * Builds the top app bars on top of InnerAppBar. Compact puts a one-line title next to an optional
 * navigation icon, and Logo puts a logo image where the title would go. A NavigationIcon pairs a
 * drawable id with a click handler, and Compact turns it into an IconButton before passing it on.
 * The lowercase functions and the companion builders only forward their arguments to these.
 */
package app.appbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.JuniorHighLogo
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.StatusColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TextStyles

object AppBar {
    @Composable
    fun Compact(
        title: String = "",
        navigationIcon: NavigationIcon? = null,
        actions: @Composable RowScope.() -> Unit = {}
    ) = InnerAppBar(
        navigationIcon = navigationIcon?.let {
            // The explicit composable type lets let return a value that fits InnerAppBar's
            // nullable slot. A null navigationIcon gives null, so no icon is drawn and the title
            // starts at the edge.
            val composable: @Composable () -> Unit = {
                IconButton(it.onClick) {
                    Icon(
                        painter = painterResource(it.iconId),
                        contentDescription = null,
                        tint = StatusColors.primary
                    )
                }
            }
            composable
        },
        actions = actions
    ) {
        // With maxLines 1 and Ellipsis, a long title is cut with an ellipsis inside the weighted
        // title box and does not push the actions off screen.
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.title.copy(color = TextColors.primary)
        )
    }

    @Composable
    fun Logo(
        logo: JuniorHighLogo,
        actions: @Composable RowScope.() -> Unit = {}
    ) {
        InnerAppBar(actions = actions) {
            // No navigation icon is passed here. Fit with CenterStart scales the logo to the
            // 24-size height and pins it to the start of the full title width.
            Image(
                painter = painterResource(logo.resourceId),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Spacing.SIZE_4.size)
                    .height(Iconography.Sizing.SIZE_24.size)
                    .fillMaxWidth(),
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.Fit
            )
        }
    }

    /**
     * Each subclass fixes iconId from JuniorHighIcon, so callers give only the click handler. As
     * data classes, two instances are equal only when they hold the same onClick reference.
     */
    sealed class NavigationIcon(open val iconId: Int) {
        abstract val onClick: () -> Unit

        data class Back(override val onClick: () -> Unit) :
            NavigationIcon(JuniorHighIcon.back_arrow.resourceIdAlias)

        data class Close(override val onClick: () -> Unit) :
            NavigationIcon(JuniorHighIcon.close.resourceIdAlias)

        // The names most callers build the icons under.
        companion object {
            /**
             * These return the base type, so callers can hold either icon in one NavigationIcon
             * value.
             */
            fun BackIcon(onClick: () -> Unit): NavigationIcon = Back(onClick)

            fun CloseIcon(onClick: () -> Unit): NavigationIcon = Close(onClick)
        }
    }

    // The names most callers use for the bars above.
    @Composable
    fun compactAppBar(
        title: String = "",
        navigationIcon: NavigationIcon? = null,
        actions: @Composable RowScope.() -> Unit = {}
    ) = Compact(title = title, navigationIcon = navigationIcon, actions = actions)

    @Composable
    fun logoAppBar(
        logo: JuniorHighLogo,
        actions: @Composable RowScope.() -> Unit = {}
    ) = Logo(logo = logo, actions = actions)
}
