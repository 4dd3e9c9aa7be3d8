/*
 * Renders one of two composable slots chosen by screenKind, elementary or junior_high; every other
 * value renders nothing.
 */
package learn.pdfdownload

import androidx.compose.runtime.Composable
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum

@Composable
fun ForEachScreenKind(
    screenKind: ScreenKindEnum,
    elementary: @Composable () -> Unit,
    juniorHigh: @Composable () -> Unit
) {
    when (screenKind) {
        ScreenKindEnum.elementary -> elementary()
        ScreenKindEnum.junior_high -> juniorHigh()
        // UNKNOWN__ and else both emit nothing, leaving the caller's area empty.
        ScreenKindEnum.UNKNOWN__ -> {}
        else -> {}
    }
}
