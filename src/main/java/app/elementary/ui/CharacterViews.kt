/*
 * Renders character artwork from drawable resources as Compose images without content
 * descriptions. The three character composables pass their pattern's resource and a variant to a
 * shared helper. That helper rebuilds the vector so its height is multiplied by the variant's
 * scale. The parts composable loads its resource directly and is never scaled.
 */
package app.elementary.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import jp.ellanix.tara.elementary.common.ui.CharacterVariant
import jp.ellanix.tara.elementary.common.ui.KikumaruPartsPattern
import jp.ellanix.tara.elementary.common.ui.KikumaruPattern
import jp.ellanix.tara.elementary.common.ui.MacaroniPattern
import jp.ellanix.tara.elementary.common.ui.SasakumaPattern

/**
 * Width stays as loaded, while both the default height and the viewport height are multiplied by
 * variant.scale. This keeps the path-to-pixel ratio the same and changes only how much of the
 * drawing is shown. For example, a scale of 0.5 on a viewport 24 high gives a height of 12, so
 * only paths in the top half land in the drawn area. A scale of 1 draws the vector unchanged.
 */
@Composable
public fun drawCroppedImageVector(
    res: Int,
    variant: CharacterVariant,
    modifier: Modifier,
    alignment: Alignment
) {
    val imageVector = ImageVector.vectorResource(id = res)
    // Only the height and the viewport height are scaled, so the vector is cropped vertically.
    Image(
        painter = rememberVectorPainter(
            defaultWidth = imageVector.defaultWidth,
            defaultHeight = imageVector.defaultHeight * variant.scale,
            viewportWidth = imageVector.viewportWidth,
            viewportHeight = imageVector.viewportHeight * variant.scale,
            autoMirror = false
        ) { _, _ ->
            RenderVectorGroup(group = imageVector.root)
        },
        contentDescription = null,
        modifier = modifier,
        alignment = alignment,
        contentScale = ContentScale.Fit
    )
}

@Composable
public fun drawKikumaru(
    pattern: KikumaruPattern,
    variant: CharacterVariant,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center
) {
    // Centred by default. This wrapper and the two below differ only in the pattern type they
    // accept.
    drawCroppedImageVector(pattern.patternRes, variant, modifier, alignment)
}

@Composable
public fun drawMacaroni(
    pattern: MacaroniPattern,
    variant: CharacterVariant,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center
) {
    drawCroppedImageVector(pattern.patternRes, variant, modifier, alignment)
}

@Composable
public fun drawSasakuma(
    pattern: SasakumaPattern,
    variant: CharacterVariant,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center
) {
    drawCroppedImageVector(pattern.patternRes, variant, modifier, alignment)
}

@Composable
public fun drawKikumaruParts(
    pattern: KikumaruPartsPattern,
    modifier: Modifier = Modifier
) {
    // Drawn uncropped, since there is no variant here. The resource goes through painterResource,
    // so it can be a bitmap as well as a vector.
    Image(
        painter = painterResource(pattern.patternRes),
        modifier = modifier,
        contentDescription = null,
        contentScale = ContentScale.Fit
    )
}
