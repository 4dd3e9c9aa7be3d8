// Shim: coil-compose's rememberAsyncImagePainter under its minified name (S3.w_2.a), as the course
// detail's related-info banner reads it; hands on to Coil 2.7.0.
package S3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

object w_2 {
    @Composable
    fun a(model: Any?): Painter = rememberAsyncImagePainter(model)
}
