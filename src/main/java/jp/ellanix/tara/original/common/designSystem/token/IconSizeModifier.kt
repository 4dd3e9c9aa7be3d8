/*
 * Applies an Iconography.Sizing as a square size, e.g. SIZE_24 gives 24 by 24 dp.
 */
package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier

fun Modifier.sizeIcon(sizing: Iconography.Sizing) = size(sizing.size)
