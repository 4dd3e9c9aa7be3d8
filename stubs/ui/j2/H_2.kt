// Shim for media3's minified `j2.H_2` (Player) as ComposeExoPlayer reads it: only the listener it
// implements. `d_2` = Player.Listener with `m0` = onPlayerError and `O` = onPlaybackStateChanged;
// q2.m_2 hands the real listener's calls on to it.
package j2

interface H_2 {
    interface d_2 {
        fun m0(err: F_2) {}

        fun O(playbackState: Int) {}
    }
}
