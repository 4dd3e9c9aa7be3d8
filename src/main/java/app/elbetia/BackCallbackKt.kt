/*
 * Registers a back-press callback with an empty body, tied to the given lifecycle owner, so the
 * back key does nothing while that owner is active.
 */
package app.elbetia

import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/**
 * バックキーを無効化する
 */
fun ComponentActivity.registerBackCallback(
    lifecycleOwner: LifecycleOwner,
) {
    onBackPressedDispatcher.addCallback(lifecycleOwner) {
        // NoOp: バックキーを無効化
    }
}
