/*
 * Holds one shared empty composable lambda, reused wherever no content is needed.
 */
package app.elementary.ui

import androidx.compose.runtime.Composable

internal object ElementaryScaffoldSingletons {
    val elementaryScaffoldLambda1: @Composable (() -> Unit) = @Composable {}
}
