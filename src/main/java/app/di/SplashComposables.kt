/*
 * Defines the splash image layout. A full-screen background image is cropped to fill the whole
 * screen. The launcher icon is drawn on top of it, centered.
 */
package app.di

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.R
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon

internal object SplashComposables {
    /** スプラッシュ画面にて表示 */
    val splashLambda: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // ベースとなる画像
            Image(
                painter = painterResource(R.drawable.splash_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // アイコン本体
            Image(
                painter = painterResource(JuniorHighIcon.launcher_foreground),
                contentDescription = null,
                modifier = Modifier.size(288.dp)
            )
        }
    }
}
