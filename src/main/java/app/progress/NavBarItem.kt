/*
 * Models the bar's trailing slot: either a text button with optional icons beside its label, or
 * free composable content run inside the actions row.
 */
package app.progress

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

sealed class NavBarItem {
    data class Text(
        val label: String,
        val onClick: () -> Unit,
        val startIcon: (@Composable (() -> Unit))? = null,
        val endIcon: (@Composable (() -> Unit))? = null,
    ) : NavBarItem()

    data class Content(
        val content: @Composable (RowScope.() -> Unit),
    ) : NavBarItem()
}
