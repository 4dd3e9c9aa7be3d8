/*
 * Names the spacing scale in dp: 4, then multiples of 8 up to 72.
 */
package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class Spacing(val size: Dp) {
    SIZE_4(4.dp),
    SIZE_8(8.dp),
    SIZE_16(16.dp),
    SIZE_24(24.dp),
    SIZE_32(32.dp),
    SIZE_40(40.dp),
    SIZE_48(48.dp),
    SIZE_56(56.dp),
    SIZE_64(64.dp),
    SIZE_72(72.dp),
    ;

    // Other names the callers read the size under.
    val value get() = size
    val dp get() = size
    val padding get() = size
    /**
     * Size() returns the same Dp as size, value, dp and padding, e.g. SIZE_16.Size() is 16.dp.
     */
    fun Size() = size
}
