package app.designsystem

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import z.a_2
import z.b_2

/**
 * Cleanup returned by the scrollbar's DisposableEffect.
 */
internal class ScrollbarEffectResult(
    private val interactionState: MutableState<b_2?>,
    private val interactionSource: MutableInteractionSource,
) : DisposableEffectResult {
    // Ends a still-running interaction when the effect leaves the composition
    override fun dispose() {
        // Does nothing when no interaction is pending, so disposing twice emits only once.
        interactionState.value?.let { interaction ->
            interactionSource.tryEmit(a_2(interaction))
            interactionState.value = null
        }
    }
}
