package jp.ellanix.tara.elementary.common.designSystem

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.ShadowTokens

/**
 * Sizes of the elementary close button (written from its callers): button size, icon size and
 * the shadow drawn around it.
 */
enum class CloseButtonVariant(
    val buttonSize: Dp,
    val iconSize: Dp,
    val shadow: ShadowTokens.ShadowVariable,
) {
    /**
     * Icon margin per side: Medium (56 − 32) / 2 = 12 dp, Small (40 − 24) / 2 = 8 dp. Both sizes
     * use the small shadow.
     */
    Medium(56.dp, 32.dp, ShadowTokens.small),
    Small(40.dp, 24.dp, ShadowTokens.small),
}
