/*
 * Groups the colour, drawn size and x/y position of one firework.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.ui.unit.Dp

internal data class FireworkData(
    val color: FireWorkColor,
    val size: Dp,
    val x: Float,
    val y: Float,
)
