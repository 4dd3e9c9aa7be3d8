/*
 * Maps five shadow levels to elevations. The level numbers are not dp values, e.g. SIZE_3 is 8 dp.
 */
package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class Shadow(val elevation: Dp) {
    SIZE_1(1.dp),
    SIZE_2(4.dp),
    SIZE_3(8.dp),
    SIZE_4(16.dp),
    SIZE_5(24.dp),
    ;
}
