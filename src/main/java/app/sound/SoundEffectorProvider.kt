/*
 * Exposes a Compose CompositionLocal for the SoundEffectPlayer; reading it with no value provided
 * throws IllegalStateException via error.
 */
package app.sound

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val SoundEffectorProvider: ProvidableCompositionLocal<SoundEffectPlayer> = compositionLocalOf {
    error("Sound effector not found")
}

fun getEffector(): ProvidableCompositionLocal<SoundEffectPlayer> {
    return SoundEffectorProvider
}
