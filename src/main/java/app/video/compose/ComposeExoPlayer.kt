/*
 * Shows a media3 player view for one video URL inside a Box, and ties the player to composition
 * and lifecycle. The player is remembered with videoUrl as its key, so a new URL builds a new
 * player, and the DisposableEffect keyed on the player calls a() on the old one. Lifecycle resume
 * and pause events are forwarded to the player. A listener writes playback failures into error
 * state, which makes the content slot appear with a retry callback.
 */
package app.video.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.ui.x_2
import j2.F_2
import j2.H_2
import j2.z_2

@Composable
fun ComposeExoPlayer(
    videoUrl: String,
    modifier: Modifier = Modifier,
    onEnded: () -> Unit = {},
    content: @Composable (() -> Unit) -> Unit = {}
) {
    val context = LocalContext.current
    // Kept across recompositions, and non-null only between a reported failure and a call to the
    // retry lambda passed to content.
    var error by remember { mutableStateOf<Throwable?>(null) }

    val player = remember(videoUrl) {
        q2.m_2.b_2(context).e().apply {
            O(object : H_2.d_2 {
                override fun m0(err: F_2) {
                    error = err
                }

                override fun O(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        onEnded()
                    }
                }
            })
            F(true)
            c0(z_2.b(videoUrl))
            h()
        }
    }

    DisposableEffect(player) {
        onDispose {
            player.a()
        }
    }

    ObserveLifecycleEvent(
        onResume = { player.j() },
        onPause = { player.i() }
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        AndroidView(
            factory = {
                x_2(context).apply {
                    setPlayer(player)
                }
            },
            update = { it.setPlayer(player) },
            modifier = Modifier.fillMaxSize()
        )

        if (error != null) {
            // The lambda given to content is the retry: it calls h() on the same player and clears
            // error, so the slot is hidden again.
            content {
                player.h()
                error = null
            }
        }
    }
}


@Composable
private fun ObserveLifecycleEvent(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onResume: () -> Unit,
    onPause: () -> Unit,
) {
    // With rememberUpdatedState, the observer, which is registered once per lifecycleOwner, calls
    // the latest callbacks without being added again.
    val rememberedOnResume by rememberUpdatedState(onResume)
    val rememberedOnPause by rememberUpdatedState(onPause)

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> rememberedOnResume()
                Lifecycle.Event.ON_PAUSE -> rememberedOnPause()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
