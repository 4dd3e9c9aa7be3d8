/*
 * Maps each tooltip side to a label resource for its axis and a flipped flag, so four directions
 * share two labels.
 */
package jp.ellanix.tara.elementary.common.designSystem.components

import resources.StringResourceIdsExtra

enum class TooltipDirection(
    val labelRes: Int,
    val flipped: Boolean
) {
    /**
     * Start and Bottom are the flipped member of each axis pair.
     */
    Start(labelRes = StringResourceIdsExtra.tooltip_direction_horizontal, flipped = true),
    End(labelRes = StringResourceIdsExtra.tooltip_direction_horizontal, flipped = false),
    Top(labelRes = StringResourceIdsExtra.tooltip_direction_vertical, flipped = false),
    Bottom(labelRes = StringResourceIdsExtra.tooltip_direction_vertical, flipped = true),
}
