/*
 * Holds the icon size scale: ten fixed dp steps from 12 to 48 in steps of 4, read through
 * Sizing.size or Modifier.sizeIcon.
 */
package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Iconography {
    enum class Sizing(val size: Dp) {
        SIZE_12(12.dp),
        SIZE_16(16.dp),
        SIZE_20(20.dp),
        SIZE_24(24.dp),
        SIZE_28(28.dp),
        SIZE_32(32.dp),
        SIZE_36(36.dp),
        SIZE_40(40.dp),
        SIZE_44(44.dp),
        SIZE_48(48.dp),
        ;
    }
}
