/*
 * Plays SoundEffect resources through a new MediaPlayer for each play call, with startPlayback run
 * from the player's prepared listener. startPlayback decides whether to play, requests transient
 * ducking audio focus and registers a PlaybackDisposeObserver on the process lifecycle and the
 * optional caller lifecycle. releasePlayer tears playback down either on completion or when a
 * lifecycle is destroyed: it abandons focus, clears the effect's playing flag and removes the
 * observer. playingState is the only state shared across calls.
 */
package app.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.logging.Logger
import jp.ellanix.tara.core.sound.SoundEffect

class SoundPlayer(
    private val context: Context,
) : SoundEffectPlayer {
    /**
     * Every SoundEffect starts as not playing; only startPlayback sets an entry to true and only
     * releasePlayer sets it back to false.
     */
    private val playingState = SoundEffect.entries.associateWith {
        false
    }.toMutableMap()

    override fun play(
        soundEffect: SoundEffect,
        lifecycle: Lifecycle?,
        onCompleted: (() -> Unit)?,
    ) {
        // MediaPlayer.create returns null when creation fails; that case is reported and nothing
        // plays.
        val player: MediaPlayer? = MediaPlayer.create(context, soundEffect.resId)
        if (player != null) {
            player.isLooping = soundEffect.isBackground
            player.setOnPreparedListener {
                startPlayback(soundEffect, lifecycle, onCompleted, it)
            }
        } else {
            Logger.report(NullPointerException("MediaPlayer.create returns null."))
        }
    }

    @Suppress("DEPRECATION")
    private fun startPlayback(
        soundEffect: SoundEffect,
        lifecycle: Lifecycle?,
        onCompleted: (() -> Unit)?,
        player: MediaPlayer
    ) {
        // Audio focus is requested only when the effect starts; a skipped player is released at
        // once.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Transient focus that lets other audio duck; this same request object must reach
        // abandonAudioFocusRequest, so it is handed to every teardown path.
        val audioFocusRequest = AudioFocusRequest
            .Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build(),
            )
            .build()

        // The observer is built before the play decision but registered only when the effect
        // actually starts.
        val disposeObserver = PlaybackDisposeObserver(
            soundPlayer = this,
            manager = audioManager,
            request = audioFocusRequest,
            effect = soundEffect,
            player = player,
            lifecycle = lifecycle,
        )
        player.setOnCompletionListener {
            onPlaybackCompleted(
                onCompleted = onCompleted,
                audioManager = audioManager,
                request = audioFocusRequest,
                soundEffect = soundEffect,
                player = player,
                disposeObserver = disposeObserver,
                lifecycle = lifecycle,
                completedPlayer = it,
            )
        }
        if (shouldPlay(soundEffect)) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(disposeObserver)
            lifecycle?.addObserver(disposeObserver)
            // The flag is set before start, so a second play of the same looping effect before
            // completion is refused by shouldPlay.
            playingState[soundEffect] = true
            audioManager.requestAudioFocus(audioFocusRequest)
            player.start()
        } else {
            player.release()
        }
    }

    @Suppress("DEPRECATION", "UNUSED_PARAMETER")
    private fun onPlaybackCompleted(
        onCompleted: (() -> Unit)?,
        audioManager: AudioManager,
        request: AudioFocusRequest,
        soundEffect: SoundEffect,
        player: MediaPlayer,
        disposeObserver: PlaybackDisposeObserver,
        lifecycle: Lifecycle?,
        completedPlayer: MediaPlayer,
    ) {
        // The caller's callback runs before teardown, while the player is not yet released.
        onCompleted?.let {
            it()
        }
        releasePlayer(audioManager, request, soundEffect, player, disposeObserver, lifecycle)
    }

    /**
     * Shared teardown for the completion listener and PlaybackDisposeObserver.onDestroy; removing
     * the observer here keeps a later destroy event from releasing the player again.
     */
    @Suppress("DEPRECATION")
    private fun releasePlayer(
        manager: AudioManager,
        request: AudioFocusRequest,
        effect: SoundEffect,
        player: MediaPlayer,
        disposeObserver: PlaybackDisposeObserver,
        lifecycle: Lifecycle?,
    ) {
        manager.abandonAudioFocusRequest(request)
        playingState[effect] = false
        player.reset()
        player.release()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(disposeObserver)
        lifecycle?.removeObserver(disposeObserver)
    }

    // A looping effect is not started again while it is already playing.
    private fun shouldPlay(effect: SoundEffect): Boolean {
        // Non-looping effects ignore the flag, so several copies can overlap.
        return effect.isLoop.not() || playingState[effect] == false
    }

    /**
     * Created once per playback and holding everything releasePlayer needs, so a lifecycle's
     * destruction can release that one player.
     */
    class PlaybackDisposeObserver(
        private val soundPlayer: SoundPlayer,
        private val manager: AudioManager,
        private val request: AudioFocusRequest,
        private val effect: SoundEffect,
        private val player: MediaPlayer,
        private val lifecycle: Lifecycle?,
    ) : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // Passes itself so releasePlayer unregisters this observer from both lifecycles.
            soundPlayer.releasePlayer(manager, request, effect, player, this, lifecycle)
        }
    }
}
