/*
 * Loads a thumbnail from a URL with Coil, showing a placeholder while loading or after an error;
 * on success the drawable becomes a bitmap, optionally halved, drawn with the given ContentScale.
 */
package app.elementary.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import app.ui.thumbnail.ThumbnailPlaceholder
import app.ui.thumbnail.ThumbnailPlaceholderLoading
import coil.size.Precision

@Composable
fun AsyncThumbnailImageWithStatus(
  url: String,
  placeholderColors: PlaceholderColors,
  contentScale: ContentScale,
  modifier: Modifier = Modifier,
  halfSize: Boolean = false,
) {
  val context = LocalContext.current
  // Precision.INEXACT lets Coil deliver an image that does not exactly match the target size
  // instead of forcing an exact fit.
  val imageRequest =
    ImageRequest.Builder(context)
      .data(url)
      .precision(Precision.INEXACT)
      .build()

  // The caller's modifier applies to this outer SubcomposeAsyncImage; the loading, success and
  // error content is composed inside it.
  SubcomposeAsyncImage(
    imageRequest,
    contentDescription = null,
    modifier = modifier,
    loading = { ThumbnailPlaceholderLoading(colors = placeholderColors) },
    success = {
      val bitmap =
        it.result.drawable
          .toBitmap()
          .let { bitmap ->
            if (halfSize) {
              // With halfSize, each side is halved and truncated, so a 301x200 bitmap becomes
              // 150x100; filter = true smooths the downscale.
              Bitmap.createScaledBitmap(
                /* src = */
                bitmap,
                /* dstWidth = */
                (bitmap.width * 0.5f).toInt(),
                /* dstHeight = */
                (bitmap.height * 0.5f).toInt(),
                /* filter = */
                true,
              )
            } else bitmap
          }
      Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        contentScale = contentScale,
      )
    },
    error = { ThumbnailPlaceholder(colors = placeholderColors) },
  )
}
