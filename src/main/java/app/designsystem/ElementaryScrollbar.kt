/*
 * Draws a scrollbar thumb for a Compose scroll container. An adapter over a ScrollState or
 * LazyListState supplies scroll metrics, and ScrollItemOffset combines them with the measured
 * track length: its clampedOffset() becomes the thumb's length and offset() its position. A custom
 * MeasurePolicy sizes and places a single Box as the thumb. The track length is only known during
 * measurement, so the policy writes it into composition state, which rebuilds the offset object
 * and the policy on the next recomposition. VerticalScrollbar is the public entry, and
 * defaultScrollbarStyle and rememberScrollbarAdapter supply its arguments.
 */
package app.designsystem

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import androidx.compose.foundation.interaction.DragInteraction

/**
 * Fixes isVertical to true, so the track length comes from the container's maximum height and the
 * thumb moves along y.
 */
@Composable
fun VerticalScrollbar(
    adapter: PagerAdapter,
    modifier: Modifier = Modifier,
    reverseLayout: Boolean = false,
    style: ScrollbarStyle = defaultScrollbarStyle(),
    interactionSource: MutableInteractionSource? = null,
) = Scrollbar(
    adapter = adapter,
    modifier = modifier,
    reverseLayout = reverseLayout,
    style = style,
    interactionSource = interactionSource,
    isVertical = true,
)

@Composable
private fun Scrollbar(
    adapter: PagerAdapter,
    modifier: Modifier = Modifier,
    reverseLayout: Boolean,
    style: ScrollbarStyle,
    interactionSource: MutableInteractionSource?,
    isVertical: Boolean,
) {
    val density = LocalDensity.current
    // Falls back to a source remembered here when the caller passes none, so the disposal effect
    // below always has a source to emit into.
    val calculatedInteractionSource =
        interactionSource ?: remember { MutableInteractionSource() }

    val interactionRef: MutableState<DragInteraction.Start?> = remember { mutableStateOf(null) }
    // Keyed on the source, so switching sources disposes the old effect, which stops any drag
    // still recorded in interactionRef against the old source.
    DisposableEffect(calculatedInteractionSource) {
        ScrollbarEffectResult(interactionRef, calculatedInteractionSource)
    }

    // Size of the scrollbar container along the scroll axis, updated during measurement
    val scrollState = remember { mutableIntStateOf(0) }
    var scrollOffset by scrollState
    val minimalHeightPx = with(density) { style.minimalHeight.toPx() }
    // Rebuilt whenever the measured track length changes, so the thumb follows resizes; the first
    // composition sees a length of 0 until measurement reports the real one.
    val itemOffset = remember(reverseLayout, adapter, scrollOffset, minimalHeightPx) {
        ScrollItemOffset(adapter, scrollOffset, minimalHeightPx, reverseLayout)
    }
    // Rounded to whole pixels, e.g. 8.dp at density 2.5 gives 20.
    val thickness = with(density) { style.thickness.roundToPx() }

    // The setter lambda writes the measured track length back into scrollState; a new length
    // yields a new itemOffset, and since this remember is keyed on itemOffset, a new policy.
    val thumbLayout = when (isVertical) {
        true -> remember(itemOffset, thickness) {
            verticalThumbLayout(itemOffset, { scrollOffset = it }, thickness)
        }

        else -> remember(itemOffset, thickness) {
            horizontalThumbLayout(itemOffset, { scrollOffset = it }, thickness)
        }
    }

    // A one-child layout: the Box is the thumb, and the padding adds space8 only at the end edge.
    Layout(
        content = {
            Box(
                modifier = Modifier
                    .background(
                        // The thumb is only drawn while it is shorter than the container
                        if (itemOffset.clampedOffset() < scrollOffset) style.color else Color.Transparent,
                        style.shape
                    ),
            )
        },
        measurePolicy = thumbLayout,
        modifier = modifier.padding(
            top = 0.dp,
            start = 0.dp,
            bottom = 0.dp,
            end = SpacingTokens.space8,
        )
    )
}

/**
 * Lazy lists get an adapter that estimates positions from the average size of visible items; a
 * plain ScrollState maps directly to its pixel value and maxValue.
 */
fun createAdapter(scrollState: LazyListState): PagerAdapter =
    ScrollStateScrollbarAdapter(scrollState)

fun createAdapter(scrollState: ScrollState): PagerAdapter =
    FoundationScrollbarAdapter(scrollState)

/**
 * Returns a new instance per call; ScrollbarStyle compares by value, so these instances are equal.
 */
fun defaultScrollbarStyle() = ScrollbarStyle(
    minimalHeight = 16.dp,
    thickness = 8.dp,
    shape = CircleShape,
    color = ElementaryColorPalette.swatch5,
)

/**
 * Keyed on the state, so the adapter is recreated only when a different state object is passed.
 */
@Composable
fun rememberScrollbarAdapter(scrollState: LazyListState): PagerAdapter =
    remember(scrollState) { createAdapter(scrollState) }

@Composable
fun rememberScrollbarAdapter(scrollState: ScrollState): PagerAdapter =
    remember(scrollState) { createAdapter(scrollState) }

/**
 * Reports the available height as the track length, then measures the thumb at a fixed size:
 * thickness capped to the allowed width, by clampedOffset() truncated to whole pixels. E.g.
 * thickness 20 with maxWidth 12 gives a 12 px wide thumb. The layout takes the full maxHeight, so
 * the track spans the container, and the thumb is placed at y = offset().
 */
private fun verticalThumbLayout(
    itemOffset: ScrollItemOffset,
    onOffsetChange: (Int) -> Unit,
    thickness: Int,
) = object : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Written during measurement; the new value reaches itemOffset only after the next
        // recomposition, so this pass still uses the geometry captured when the policy was built.
        onOffsetChange(constraints.maxHeight)

        // Only the first child is measured; the Box in Scrollbar is the sole content.
        val placeable = measurables.first().measure(
            Constraints.fixed(
                width = constraints.constrainWidth(thickness),
                height = itemOffset.clampedOffset().toInt(),
            ),
        )
        return layout(placeable.width, constraints.maxHeight) {
            placeable.place(0, itemOffset.offset().toInt())
        }
    }
}

/**
 * Mirrors the vertical policy with axes swapped: the track length is maxWidth, the thumb's width
 * is clampedOffset() and its height is thickness capped to maxHeight, placed at x = offset().
 */
private fun horizontalThumbLayout(
    itemOffset: ScrollItemOffset,
    onOffsetChange: (Int) -> Unit,
    thickness: Int,
) = object : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        onOffsetChange(constraints.maxWidth)

        val placeable = measurables.first().measure(
            Constraints.fixed(
                width = itemOffset.clampedOffset().toInt(),
                height = constraints.constrainHeight(thickness),
            ),
        )
        return layout(constraints.maxWidth, placeable.height) {
            placeable.place(itemOffset.offset().toInt(), 0)
        }
    }
}
