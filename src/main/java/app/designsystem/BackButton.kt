/*
 * Draws a 40dp back button with a white container and the small shadow and large radius tokens,
 * and forwards each click to onBackClick. The left-arrow icon comes from the shared lambda in
 * BackButtonSingletons. The content colour from the palette is the tint for that icon. A
 * CompositionLocalProvider wraps the button so it keeps its set size and is not grown to the
 * Material minimum touch target.
 */
package app.designsystem

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.ShadowTokens

/**
 * 戻るボタン
 */
@Composable
fun BackButton(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Providing Dp.Unspecified here turns off Material3's minimum interactive size for the
    // IconButton inside, so the 40dp size below is not padded up to the default touch target.
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified
    ) {
        // The content is a val held in an object, so each recomposition passes the same lambda
        // instance.
        IconButton(
            onClick = onBackClick,
            modifier = modifier
                .size(size = 40.dp)
                .shadowWithVariable(
                    shadow = ShadowTokens.instance.small,
                    shape = RadiusTokens.instance.radiusLg,
                ),
            enabled = true,
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = Color.White,
                contentColor = ElementaryColorPalette.instance.swatch8,
            ),
            content = BackButtonSingletons.lambda1,
        )
    }
}
