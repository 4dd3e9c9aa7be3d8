package jp.ellanix.tara.elementary.common.designSystem.tokens

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Readable twin of RadiusTokens.java (decompiled, written against minified Compose names; kept out
 * of the build): corner radii from none (0) up to full (999 dp, pill-shaped ends), plus the names
 * its callers read them under.
 */
object RadiusTokens {
    val instance get() = this
    val radiusNone = 0.dp
    val radiusXxs = 4.dp
    val radiusXs = 8.dp
    val radiusSm = 12.dp
    val radiusMd = 16.dp
    val radiusLg = 20.dp
    val radiusXl = 24.dp
    val radiusXxl = 32.dp
    val radiusXxxl = 48.dp
    /**
     * RoundedCornerShape clamps each corner to half the shorter side, so this gives fully rounded
     * ends on any realistic size.
     */
    val radiusFull = 999.dp

    val rounded0 get() = radiusNone
    val rMedium get() = radiusMd
    val card get() = radiusMd
    val surfaceRadius get() = radiusMd
    val large get() = radiusLg
    val xl get() = radiusXl
    val extraLarge get() = radiusXl
    val Full get() = radiusFull

    /** Wraps one radius value into a shape with the same radius on all four corners. */
    fun roundedCornerShape(r: Dp): RoundedCornerShape = RoundedCornerShape(r)

    /**
     * toShape and shape are identical to roundedCornerShape.
     */
    fun toShape(r: Dp): RoundedCornerShape = RoundedCornerShape(r)

    fun shape(r: Dp): RoundedCornerShape = RoundedCornerShape(r)

    /**
     * The property shape (16 dp on all corners) and the function shape(r) share a name but are
     * separate members.
     */
    val shape get() = roundedCornerShape(radiusMd)
    /**
     * Only the top corners are rounded, at 24 dp, and the bottom stays square.
     */
    val topRoundedShape get() = RoundedCornerShape(topStart = radiusXl, topEnd = radiusXl)
    fun topRoundedShape(r: Dp): RoundedCornerShape = RoundedCornerShape(topStart = r, topEnd = r)
}
