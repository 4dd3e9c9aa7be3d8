package app.support

import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat

object StatusBarUtils {
    /**
     * ステータスバーのアイコンをライトモード（dark icons）に設定
     */
    fun ComponentActivity.setLightStatusBarIcons() {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            // True gives dark icons, intended for light backgrounds behind the status bar.
            isAppearanceLightStatusBars = true
        }
    }
}
