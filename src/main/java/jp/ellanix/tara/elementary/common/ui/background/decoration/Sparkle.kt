/*
 * Pairs a Lottie loading result with a position given as fractions of the box.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import com.airbnb.lottie.compose.LottieCompositionResult

data class Sparkle(
    val composition: LottieCompositionResult,
    val relativeX: Float,
    val relativeY: Float
)
