/*
 * Shows a full-width, clickable banner image loaded from a URL with Coil. A flat placeholder color
 * is drawn while the image loads and also if loading fails.
 */
package app.elbetia

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import jp.ellanix.tara.original.common.designSystem.token.InfoColors

@Composable
fun KarteBanner(
     imageUrl: String,
     onBannerClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same color is passed as both the placeholder and the error painter, so a failed load
    // looks like one still loading.
    val painter: Painter = rememberAsyncImagePainter(
        imageUrl,
        ColorPainter(InfoColors.placeholder),
        ColorPainter(InfoColors.placeholder)
    )
    // The height comes from the fixed aspect ratio, so the banner's space is reserved before the
    // image arrives. For example, a 360 dp wide banner is about 70.4 dp tall.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(5.111111f )
            .clickable(onClick = onBannerClick),
        contentScale = ContentScale.FillWidth
    )
}
