// Shim for media3's minified `q2.m_2` (ExoPlayer) with the members ComposeExoPlayer calls, handing
// on to the real ExoPlayer: `b_2(context).e()` = ExoPlayer.Builder(context).build(), `O` =
// addListener, `F` = setPlayWhenReady, `c0` = setMediaItem, `h` = prepare, `j` = play, `i` =
// pause, `a` = release. It is the Player itself, so a PlayerView (x_2) shows it.
package q2

import android.content.Context
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import j2.H_2
import j2.z_2

class m_2 private constructor(private val player: ExoPlayer) : Player by player {
    class b_2(private val context: Context) {
        fun e(): m_2 = m_2(ExoPlayer.Builder(context).build())
    }

    fun O(listener: H_2.d_2) = player.addListener(object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) = listener.m0(error)

        override fun onPlaybackStateChanged(playbackState: Int) = listener.O(playbackState)
    })

    fun F(playWhenReady: Boolean) {
        player.playWhenReady = playWhenReady
    }

    fun c0(mediaItem: z_2) = player.setMediaItem(mediaItem.mediaItem)

    fun h() = player.prepare()

    fun j() = player.play()

    fun i() = player.pause()

    fun a() = player.release()
}
