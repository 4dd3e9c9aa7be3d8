/*
 * Draws a thumbnail as layers stacked in a 3:2 box: a network image cropped to fill it, then an
 * optional flat color overlay, then an optional centered icon. Children of a Box are drawn in
 * declaration order, so the tint covers the image and the icon sits above the tint.
 */
package app.ui.thumbnail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.designsystem.painterResource
import app.elementary.ui.AsyncThumbnailImageWithStatus
import app.elementary.ui.PlaceholderColors
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.ui.designSystem.components.ThumbnailSize

/**
 * aspectRatio(1.5f) derives the height from the width when the constraints allow it; for example,
 * a 300-wide slot yields a box 200 high.
 */
@Composable
internal fun drawThumbnail(
    imageUrl: String,
    colorSource: Color?,
    placeholderColors: PlaceholderColors,
    icon: ElementaryIcon?,
    size: ThumbnailSize,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
) {
    //  サムネイルは3:2を基本とする
    Box(
        modifier = modifier.aspectRatio(1.5f),
    ) {
        AsyncThumbnailImageWithStatus(
            url = imageUrl,
            placeholderColors = placeholderColors,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        )

        //  カラーフィルター
        colorSource?.apply {
            // matchParentSize sizes the overlay to the Box after the other children are measured,
            // so it never enlarges the box; the alpha of colorSource decides how much of the image
            // shows through.
            Box(
                modifier = Modifier.background(this).matchParentSize(),
            )
        }

        //  アイコンを描画
        icon?.apply {
            // size.aspectRatio is used as the fill fraction of both box width and height; for
            // example, 0.5 makes the icon half the box size. A null contentDescription marks the
            // icon as decorative.
            Image(
                painter = painterResource(this),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(size.aspectRatio)
                    .align(Alignment.Center),
            )
        }
    }
}
