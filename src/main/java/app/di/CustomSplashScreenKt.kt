/*
 * Shows a composable splash screen and fades out the system splash screen on exit.
 * setupExitAnimation installs the splash screen on an Activity and hooks in fadeOutSplash.
 * fadeOutSplash then removes the splash view once its fade ends.
 */
package app.di

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import jp.ellanix.tara.original.common.designSystem.token.SuccessColors

/** カスタムスプラッシュスクリーンを表示 */
@Composable
internal fun CustomSplashScreen() {
    // The surface paints the background color, and the shared splash lambda draws the images on
    // top of it.
    Surface(color = SuccessColors.background(), content = SplashComposables.splashLambda)
}

/** スプラッシュアイコンアニメーションを設定
 **/
fun Activity.setupExitAnimation() {
    // The exit listener hands control of the splash view to this code, so the view stays on screen
    // until fadeOutSplash removes it.
    installSplashScreen().setOnExitAnimationListener { splashScreenView ->
        fadeOutSplash(splashScreenView)
    }
}

/**
 * スプラッシュ画面をフェイドアウトさせる
 */
private fun fadeOutSplash(splashScreenView: SplashScreenViewProvider) {
    // 0.3秒かけて透明度を0に
    ObjectAnimator.ofFloat(splashScreenView.view, View.ALPHA, 0f).run {
        // 300 ms takes alpha from the view's current value down to 0.
        duration = 300L
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Removing the view only after the fade ends lets the whole fade show before the
                // splash view is gone.
                splashScreenView.remove()
            }
        })
        start()
    }
}
