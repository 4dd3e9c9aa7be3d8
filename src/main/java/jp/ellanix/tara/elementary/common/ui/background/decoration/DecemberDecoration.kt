/*
 * Fills the available space with a BoxWithConstraints whose content is the shared lambda held in
 * DecemberComposables.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable

@Composable
fun DecemberDecoration() {
    BoxWithConstraints(
        content = DecemberComposables.decemberDecorationLambda
    )
}
