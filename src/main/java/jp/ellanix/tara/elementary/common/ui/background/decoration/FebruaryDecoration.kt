/*
 * Shows the February decoration by giving a BoxWithConstraints the shared lambda from
 * FebruaryDecorationSingletons, which draws AnimatedSnow.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable

@Composable
fun FebruaryDecoration() {
    BoxWithConstraints(
        content = FebruaryDecorationSingletons.lambda
    )
}
