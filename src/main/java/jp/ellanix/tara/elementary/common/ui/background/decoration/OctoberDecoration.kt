/*
 * Places seven fixed drawables at set fractions of the surrounding box. BoxWithConstraints
 * supplies the box size, and relativePosition turns each particle's fractions and that size into a
 * placement, so the layout scales with the box instead of using fixed dp offsets.
 */
package jp.ellanix.tara.elementary.common.ui.background.decoration

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import app.elementary.ui.relativePosition
import resources.R

/**
 * Positions are fractions of the box, from 0 to 1, on each axis: 0.85f and 0.55f put a particle
 * near the right edge, a little below the middle. Three entries sit on the left edge at x 0.0f,
 * and two sit on the top edge at y 0.0f.
 */
val particles = listOf(
    OctoberParticle(
        drawableRes = R.raw.x1,
        relativePositionX = 0.0f,
        relativePositionY = 0.6f
    ),

    OctoberParticle(
        drawableRes = R.raw.x2,
        relativePositionX = 0.7f,
        relativePositionY = 0.0f
    ),

    OctoberParticle(
        drawableRes = R.raw.x3,
        relativePositionX = 0.0f,
        relativePositionY = 0.1f
    ),

    OctoberParticle(
        drawableRes = R.raw.x4,
        relativePositionX = 0.25f,
        relativePositionY = 0.0f
    ),

    OctoberParticle(
        drawableRes = R.raw.x5,
        relativePositionX = 0.85f,
        relativePositionY = 0.55f
    ),

    OctoberParticle(
        drawableRes = R.raw.x10,
        relativePositionX = 0.85f,
        relativePositionY = 0.3f
    ),

    OctoberParticle(
        drawableRes = R.raw.x11,
        relativePositionX = 0.0f,
        relativePositionY = 0.4f
    ),
)

@Composable
fun OctoberDecoration() {
    BoxWithConstraints {
        // Material Icon tints its painter with the current content color by default, so these
        // drawables show in that color rather than in their own colors.
        particles.forEach { particle ->
                Icon(
                    painter = painterResource(id = particle.drawableRes),
                    contentDescription = null,
                    modifier = Modifier
                        .relativePosition(particle.relativePositionX, particle.relativePositionY, DpSize(maxWidth, maxHeight))
                        .wrapContentSize()
                )
        }
    }
}
