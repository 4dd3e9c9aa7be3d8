/*
 * Holds the banner icon, banner text and dialog preview composables as stored lambdas. Each read
 * returns the same instance, not a new one.
 */
package app.elementary.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object GuideToAyaBannerSingletons {
    val bannerIconLambda: @Composable ColumnScope.() -> Unit = { with(BannerIconLambda) { invoke() } }

    val bannerTextLambda: @Composable ColumnScope.() -> Unit = { with(BannerTextLambda) { invoke() } }

    val dialogPreviewLambda: @Composable () -> Unit = { DialogPreviewLambda() }
}
