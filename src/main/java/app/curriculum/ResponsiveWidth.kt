package app.curriculum

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.min

/**
 * Written from its caller, the settings menu grid (no definition stands in the source): a width
 * that is [percent] of the space the surrounding BoxWithConstraints measured, capped at [max].
 */
fun BoxWithConstraintsScope.responsiveWidth(modifier: Modifier, percent: Float, max: Dp): Modifier =
    modifier.width(min(maxWidth * percent, max))

/** A percentage as the fraction [responsiveWidth] takes: percent(50) is half. */
fun percent(value: Int): Float = value / 100f
