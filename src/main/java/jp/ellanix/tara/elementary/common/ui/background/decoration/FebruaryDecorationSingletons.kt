/*
 * Holds the February box content as one object-level lambda, so every call to FebruaryDecoration
 * passes the same lambda instance.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object FebruaryDecorationSingletons {
    val lambda: @Composable BoxWithConstraintsScope.() -> Unit = {
        AnimatedSnow()
    }
}
