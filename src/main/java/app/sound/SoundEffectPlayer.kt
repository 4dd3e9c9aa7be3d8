package app.sound

import androidx.lifecycle.Lifecycle
import jp.ellanix.tara.core.sound.SoundEffect

/**
 * Plays the app's sound effects (written from its implementation SoundPlayer and its callers).
 */
interface SoundEffectPlayer {
    /**
     * lifecycle and onCompleted default to null, so a caller may pass the effect alone.
     */
    fun play(
        soundEffect: SoundEffect,
        lifecycle: Lifecycle? = null,
        onCompleted: (() -> Unit)? = null,
    )
}
