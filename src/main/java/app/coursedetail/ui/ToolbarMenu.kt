/*
 * Draws a toolbar icon button that opens a dropdown of the enabled items and reports the picked
 * item's menu value through onClickItem. Whether the menu is open lives in remembered local state:
 * the button opens it, and dismissing or picking an item closes it. When no item is enabled,
 * nothing is drawn at all, not even the button.
 */
package app.coursedetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors

@Composable
fun <T> ToolbarMenu(
    items: List<ToolbarMenuItem<T>>,
    onClickItem: (T) -> Unit,
) {
    // The state is remembered so that the open or closed menu survives recomposition of this
    // composable.
    var expanded by remember { mutableStateOf(false) }
    if (items.any { item -> item.enabled }) {
        Box {
            IconButton(
                onClick = { expanded = true },
                content = {
                    ToolbarMenuComposables.toolbarMenuLambda1()
                },
            )
            // Only this flag controls visibility, so an outside tap or back press closes the menu
            // through onDismissRequest.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.background(color = SurfaceColors.menuBackground),
            ) {
                items.forEach { item ->
                    if (item.enabled) {
                        // Disabled items are skipped rather than shown greyed out. The callback
                        // runs before the menu closes.
                        DropdownMenuItem(
                            text = {
                                Text(text = item.labelText)
                            },
                            onClick = {
                                onClickItem(item.menu)
                                expanded = false
                            },
                        )
                    }
                }
            }
        }
    }
}
