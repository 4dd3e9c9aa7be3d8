/*
 * Draws the main screen's bottom bar with one item per entry of items, in list order. The caller
 * chooses which items appear and, through isSelected, which one is highlighted. A tap reports the
 * item's route through onClick. Each route maps to a fixed Material icon, and the label comes from
 * the route's labelRes.
 */
package feature.main.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.ellanix.tara.original.feature.main.navigation.TopLevelDestination

/** The tab bar of the main screen (written from MainActivity): one item per tab the capability allows. */
@Composable
fun MainBottomNavigation(
    items: List<TopLevelDestination.BottomNavigationItem>,
    isSelected: (TopLevelDestination.BottomNavigationItem) -> Boolean,
    onClick: (TopLevelDestination) -> Unit,
) {
    NavigationBar {
        // The bar shows only the tabs the caller passes; this loop filters nothing out.
        items.forEach { item ->
            NavigationBarItem(
                selected = isSelected(item),
                onClick = { onClick(item.route) },
                icon = {
                    val icon = when (item.route) {
                        // This when has no else branch, so every TopLevelDestination needs one
                        // here; a new destination does not compile until it gets an icon.
                        TopLevelDestination.HOME -> Icons.Filled.Home
                        TopLevelDestination.SUBJECT_GALLERY -> Icons.Filled.List
                        TopLevelDestination.REGULAR_EXAM -> Icons.Filled.DateRange
                        TopLevelDestination.ENTRANCE_EXAM -> Icons.Filled.Star
                        TopLevelDestination.STUDY_REPORT -> Icons.Filled.Info
                    }
                    Icon(icon, contentDescription = null)
                },
                label = { Text(stringResource(item.route.labelRes)) },
            )
        }
    }
}
