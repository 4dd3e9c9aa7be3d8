/*
 * Renders a fixed column of three dropdown menu items with no-op click handlers, so their looks
 * can be compared: one selected, one unselected, and one unselected with a leading icon.
 */
package app.elementary.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

@Composable
fun SampleDropdownMenu() {
    // The fixed 400 dp width gives every row the same width, and the gap between rows comes from
    // the shared spacing token.
    Column(
        modifier = Modifier.width(400.dp),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.itemSpacing),
    ) {
        // The first two items differ only in selected, so the two selection states sit side by
        // side.
        DropdownMenuItem(
            itemValue = "アイテム",
            onClick = {},
            selected = true,
        )
        DropdownMenuItem(
            itemValue = "アイテム",
            onClick = {},
            selected = false,
        )
        DropdownMenuItem(
            itemValue = "アイテム",
            onClick = {},
            selected = false,
            leadingIcon = { Icon(S.e_2.a(Icons.Default), "") },
        )
    }
}
