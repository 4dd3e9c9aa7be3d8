/*
 * Serves as the dispose handler that Scrollbar's DisposableEffect returns, sharing the drag-start
 * state with the composable. On disposal it emits a matching Stop for a recorded Start and clears
 * the state, so a later disposal emits nothing. With no recorded Start it does nothing.
 */
package app.designsystem

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.interaction.DragInteraction

internal class ScrollbarEffectResult(
    private val interactionState: MutableState<DragInteraction.Start?>,
    private val interactionSource: MutableInteractionSource,
) : DisposableEffectResult {
    // Ends a still-running interaction when the effect leaves the composition
    override fun dispose() {
        interactionState.value?.let { interaction ->
            interactionSource.tryEmit(DragInteraction.Stop(interaction))
            interactionState.value = null
        }
    }
}
