/*
 * Acts as both a layout modifier and a coil SizeResolver. Each measure pass publishes its
 * constraints into a StateFlow, and size() suspends until a published constraint converts to a
 * Size.
 */
package app.ui.image

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

internal class ImageSizeMeasurePolicy : SizeResolver, LayoutModifier {
    private val constraintsFlow = MutableStateFlow(initialConstraints())

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // Constraints are stored before the child is measured, so a pending size() call can resume
        // from this pass.
        constraintsFlow.value = constraints
        val placeable = measurable.measure(constraints)
        // Takes the child's own measured size and places it at the origin without changing it.
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }

    // Suspends until the measured constraints can be turned into a size.
    override suspend fun size(): Size = constraintsFlow.mapNotNull { it.toSizeOrNull() }.first()

    /**
     * Pushes constraints without a layout pass, and any suspended size() call sees them at once.
     */
    fun updateConstraints(constraints: Constraints) {
        constraintsFlow.value = constraints
    }
}
