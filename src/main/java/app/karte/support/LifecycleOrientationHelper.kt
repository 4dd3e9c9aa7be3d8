/*
 * Gives two public entry points that hand off to private helpers. The first runs a suspend block
 * each time a lifecycle owner becomes resumed. The second sets an activity's requested orientation
 * from the screen kind.
 */
package app.karte.support

import adaptive.isCompactWidth
import android.content.pm.ActivityInfo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import android.app.Activity as BaseActivity
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import kotlinx.coroutines.launch

fun launchWhenResumed(
    lifecycleOwner: LifecycleOwner,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
) {
    launchWhenResumedImpl(lifecycleOwner, block)
}

fun lockOrientationForScreen(activity: BaseActivity, screenKind: ScreenKindEnum) {
    applyOrientationForScreen(activity, screenKind)
}

private fun launchWhenResumedImpl(
    lifecycleOwner: LifecycleOwner,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
) {
    // repeatOnLifecycle cancels the block when the owner leaves RESUMED and starts it again on
    // each return to RESUMED.
    val job = lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.RESUMED, block)
    }
    // The job is cancelled once the owner is destroyed.
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            job.cancel()
        }
    })
}

private fun applyOrientationForScreen(activity: BaseActivity, screenKind: ScreenKindEnum) {
    when (screenKind) {
        // Elementary screens always get landscape, flipping with the sensor between the two
        // landscape sides, whatever the width.
        ScreenKindEnum.elementary ->
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        ScreenKindEnum.junior_high,
        ScreenKindEnum.UNKNOWN__ ->
            if (activity.application.isCompactWidth()) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        else -> Unit
    }
}
