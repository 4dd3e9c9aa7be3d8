/*
 * Switches the activity's status bar to dark icons through the window insets controller, suited to
 * light backgrounds.
 */
package app.support

import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat

object StatusBarUtils {
    /**
     * ステータスバーのアイコンをライトモード（dark icons）に設定
     */
    fun setLightStatusBarIcons(activity: ComponentActivity) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            isAppearanceLightStatusBars = true
        }
    }
}
