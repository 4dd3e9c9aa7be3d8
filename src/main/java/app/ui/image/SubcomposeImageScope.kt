/*
 * Bundles the painter and drawing settings of a subcomposed async image with the parent BoxScope,
 * forwarding all BoxScope calls to that parent.
 */
package app.ui.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

/**
 * As a data class it gets equals, copy and hashCode from all eight constructor values, parentScope
 * included. Only toString is overridden, and it prints the name RealSubcomposeAsyncImageScope.
 */
internal data class SubcomposeImageScope(
    private val parentScope: BoxScope,
    override val painter: ImagePainter,
    override val contentDescription: String?,
    override val alignment: Alignment,
    override val contentScale: ContentScale,
    override val alpha: Float,
    override val colorFilter: ColorFilter?,
    override val clipToBounds: Boolean,
) : SubcomposeAsyncImageScope, BoxScope by parentScope {
    override fun toString(): String =
        "RealSubcomposeAsyncImageScope(parentScope=$parentScope, painter=$painter, contentDescription=$contentDescription, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter, clipToBounds=$clipToBounds)"
}
