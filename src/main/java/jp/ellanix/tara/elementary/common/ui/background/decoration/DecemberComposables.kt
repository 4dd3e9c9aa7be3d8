/*
 * Holds a composable lambda, run in a BoxWithConstraints scope, that draws AnimatedSnow with
 * AnimatedSantaComposable's Content layered over it.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/**
 * 12月の背景装飾として BoxWithConstraints 内に重ねて表示する内容。
 */
object DecemberComposables {
    val decemberDecorationLambda: @Composable BoxWithConstraintsScope.() -> Unit = {
        AnimatedSnow()
        with(AnimatedSantaComposable) { Content() }
    }
}
