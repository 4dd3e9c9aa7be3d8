/*
 * Reports a screen to analytics on every lifecycle resume and passes the same ScreenInfo to
 * descendants through a composition local.
 */
package app.elementary.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import analytics.ScreenInfo
import analytics.trackScreen as track

/**
 * The default is null, so reads outside ProvideScreenInfo get no screen.
 */
val screenInfoLocal = compositionLocalOf<ScreenInfo?> { null }

@Composable
fun ProvideScreenInfo(
    screenInfo: ScreenInfo,
    content: @Composable () -> Unit,
) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        track(screenInfo)
    }

    CompositionLocalProvider(screenInfoLocal provides screenInfo, content = content)
}
