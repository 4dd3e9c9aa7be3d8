/*
 * Defines shadow levels as pairs of drop-shadow layers: a first layer with zero offset and a
 * second layer pushed down, whose blur is always twice the first's, from 2.dp/4.dp up to
 * 20.dp/40.dp. Only small and large, plus the card alias for small, are public; extraSmall, medium
 * and extraLarge are private to the object.
 */
package jp.ellanix.tara.elementary.common.designSystem.tokens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ShadowTokens {
    /**
     * Returns the object itself, giving callers a property that yields the singleton.
     */
    val instance get() = this

    /**
     * One shadow layer: x and y offset, blur radius, and a color whose alpha is already applied.
     */
    data class DropShadowParams(
        val offsetX: Dp,
        val offsetY: Dp,
        val blurRadius: Dp,
        val color: Color
    )

    /**
     * One level built from two layers; in every level here firstParams has a zero offset.
     */
    data class ShadowVariable(
        val firstParams: DropShadowParams,
        val secondParams: DropShadowParams
    )

    /**
     * Private; blur 2.dp, then 4.dp shifted down 2.dp, the only level whose second layer drops
     * less than 4.dp.
     */
    private val extraSmall = ShadowVariable(
        firstParams = DropShadowParams(
            offsetX = 0.dp,
            offsetY = 0.dp,
            blurRadius = 2.dp,
            color = Color.Black.copy(alpha = 0.10f)
        ),
        secondParams = DropShadowParams(
            offsetX = 0.dp,
            offsetY = 2.dp,
            blurRadius = 4.dp,
            color = Color.Black.copy(alpha = 0.15f)
        )
    )

    /**
     * Public and also returned by card; the second layer blurs 8.dp, twice the first layer's 4.dp.
     */
    val small = ShadowVariable(
        firstParams = DropShadowParams(
            offsetX = 0.dp,
            offsetY = 0.dp,
            blurRadius = 4.dp,
            color = Color.Black.copy(alpha = 0.10f)
        ),
        secondParams = DropShadowParams(
            offsetX = 0.dp,
            offsetY = 4.dp,
            blurRadius = 8.dp,
            color = Color.Black.copy(alpha = 0.15f)
        )
    )

    /**
     * Private; from this level on, the first layer falls to 0.05 alpha while the second stays at
     * 0.15.
     */
    private val medium = ShadowVariable(
        firstParams = DropShadowParams(
            offsetX = 0.dp,
            offsetY = 0.dp,
            blurRadius = 8.dp,
            color = Color.Black.copy(alpha = 0.05f)
        ),
        secondParams = DropShadowParams(
            offsetX = 0.dp,
            offsetY = 4.dp,
            blurRadius = 16.dp,
            color = Color.Black.copy(alpha = 0.15f)
        )
    )

    /** The level the settings menu's cards take. */
    val card get() = small

    /**
     * Public; blur 12.dp and 24.dp, with the second layer again shifted 4.dp down.
     */
    val large = ShadowVariable(
        firstParams = DropShadowParams(
            offsetX = 0.dp,
            offsetY = 0.dp,
            blurRadius = 12.dp,
            color = Color.Black.copy(alpha = 0.05f)
        ),
        secondParams = DropShadowParams(
            offsetX = 0.dp,
            offsetY = 4.dp,
            blurRadius = 24.dp,
            color = Color.Black.copy(alpha = 0.15f)
        )
    )

    /**
     * Private; the widest blur here, 20.dp and 40.dp.
     */
    private val extraLarge = ShadowVariable(
        firstParams = DropShadowParams(
            offsetX = 0.dp,
            offsetY = 0.dp,
            blurRadius = 20.dp,
            color = Color.Black.copy(alpha = 0.05f)
        ),
        secondParams = DropShadowParams(
            offsetX = 0.dp,
            offsetY = 4.dp,
            blurRadius = 40.dp,
            color = Color.Black.copy(alpha = 0.15f)
        )
    )
}
