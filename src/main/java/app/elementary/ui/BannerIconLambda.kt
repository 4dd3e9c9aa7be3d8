/*
 * Draws the guide banner's image centered across the full width of its column. The invoke
 * extension on ColumnScope gets wrapped as a stored composable lambda in
 * GuideToAyaBannerSingletons.
 */
package app.elementary.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.elementary.R

/**
 * ガイド紹介バナーの画像表示 `@Composable ColumnScope.() -> Unit`。
 */
internal object BannerIconLambda {
    @Composable
    operator fun ColumnScope.invoke() {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.guide_banner_image),
                    contentDescription = null,
                )
            }
        }
}
