/*
 * Draws a fixed-height top bar with three slots: an optional back button at the start, a centred
 * title or tab content, and an optional trailing action. InnerNavBar wraps each slot in a
 * composable tagged with a layout id. Its measure block looks each slot up by that id, measures
 * both side slots first, then sizes the title from the width they leave. NavBar and TabNavBar only
 * choose which slots to fill.
 */
package app.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.designsystem.BackButton
import app.elementary.widgets.TextButton
import jp.ellanix.tara.elementary.common.designSystem.atoms.TextButton
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle

@Composable
fun InnerNavBar(
    title: String? = null,
    tabs: (@Composable (() -> Unit))? = null,
    onBackClick: (() -> Unit)? = null,
    navItem: NavBarItem? = null,
    windowInsets: WindowInsets = NavBarTokens.windowInsets(),
) {
    // The height is converted to pixels once and serves both as the layout height and as the base
    // for vertical centring; at density 2 it is 128 px, so a 48 px child sits at y = 40.
    val density = LocalDensity.current
    val height = density.run {
        64.dp.roundToPx()
    }

    Layout(
        content = {
            Box(
                modifier = Modifier.layoutId("navigationIcon"),
                contentAlignment = Alignment.CenterStart
            ) {
                if (onBackClick != null) BackButton(onBackClick = onBackClick)
            }
            Box(
                modifier = Modifier.layoutId("title"),
                contentAlignment = Alignment.CenterStart
            ) {
                // The title text and the tabs share one slot, and the two wrapper functions below
                // pass only one of them.
                if (title != null) Text(
                    text = title,
                    style = ElementaryBoldTextStyle.BOLD_SIZE20.copy(color = NavBarTokens.textColor())
                )
                tabs?.invoke()
            }
            Row(
                modifier = Modifier
                    .layoutId("actions"),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null item falls through to the empty branch, so the actions row measures zero
                // wide and only the back icon limits the title.
                when (navItem) {
                    is NavBarItem.Text -> {
                        TextButton(
                            text = navItem.label,
                            onClick = { navItem.onClick() },
                            size = TextButton.Size.Medium,
                            leadingIcon = navItem.startIcon,
                            trailingIcon = navItem.endIcon,
                        )
                    }

                    is NavBarItem.Content -> navItem.content(this)

                    else -> {}
                }
            }
        },
        modifier = Modifier
            .windowInsetsPadding(windowInsets)
            .fillMaxWidth()
            .then(NavBarTokens.backgroundModifier())
    ) { measurables, constraints ->
        val navigationIcon = measurables
            .single { it.layoutId == "navigationIcon" }.measure(
                constraints.copy(minWidth = 0)
            )
        // Each side slot is measured with minWidth cleared because fillMaxWidth makes the incoming
        // minimum equal the maximum, which would stretch every slot across the bar.
        val actions = measurables
            .single { it.layoutId == "actions" }.measure(
                constraints.copy(minWidth = 0)
            )
        // The title stays centred, so both sides reserve the width of the wider side slot.
        val sideWidth = maxOf(navigationIcon.width, actions.width).coerceAtLeast(0)

        // The title gets the full width minus the reserved side width on both sides; a very wide
        // side slot can leave it a small or zero maximum.
        val title = measurables
            .single { it.layoutId == "title" }
            .measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth = (constraints.maxWidth - sideWidth * 2).coerceAtLeast(0)
                )
            )

        // The bar always takes the full incoming width and the fixed height, whatever its children
        // measure, so a child taller than 64 dp gets a negative y.
        layout(
            width = constraints.maxWidth,
            height = height
        ) {
            navigationIcon.place(
                x = 0,
                y = (height - navigationIcon.height) / 2
            )
            // With maxWidth 360, icon 48 and actions 96, the title may be up to 168 wide and
            // starts at (360 − width) / 2.
            title.place(
                x = (constraints.maxWidth - title.width) / 2,
                y = (height - title.height) / 2
            )
            // Placement uses place, not placeRelative, so positions are not mirrored in
            // right-to-left layouts.
            actions.place(
                x = (constraints.maxWidth - actions.width),
                y = (height - actions.height) / 2
            )
        }
    }
}

@Composable
fun NavBar(
    title: String? = null,
    onBackClick: (() -> Unit)? = null,
    navItem: NavBarItem? = null,
) = InnerNavBar(title, null, onBackClick, navItem)

/**
 * Only a tab row and back button are shown here, with no title text and no trailing item.
 */
@Composable
fun TabNavBar(
    tabs: @Composable (() -> Unit),
    onBackClick: () -> Unit,
) = InnerNavBar(null, tabs, onBackClick, null)
