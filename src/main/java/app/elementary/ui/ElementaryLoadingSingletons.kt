/*
 * Holds prebuilt composable lambdas for the elementary loading UI, stored as object fields so the
 * same instances are reused across compositions.
 */
package app.elementary.ui

import androidx.compose.foundation.layout.D_2
import androidx.compose.foundation.layout.J_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import e1.Dp
import I0.ContentScale
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import l4.LottieAnimation
import l4.LottieCompositionSpec
import l4.rememberLottieComposition
import resources.RawResources
import t.AnimatedVisibilityScope

internal object ElementaryLoadingSingletons {
    val elementaryLoadingLambda1: @Composable() (AnimatedVisibilityScope.() -> Unit) = @Composable { AnimatedLoadingIcon() }
    /**
     * Loads the raw loading animation and plays it with iterations set to Integer.MAX_VALUE, so it
     * keeps repeating for as long as it is shown.
     */
    val elementaryLoadingLambda2: @Composable (() -> Unit) = @Composable { val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(RawResources.LOADING_ANIMATION)); LottieAnimation(composition, J_2.r(D_2.i(Modifier, SpacingTokens.space4), Dp(56f)), iterations = Integer.MAX_VALUE, contentScale = ContentScale.None) }
    val elementaryLoadingLambda3: @Composable (() -> Unit) = @Composable { ElementaryLoading(true) }
}
