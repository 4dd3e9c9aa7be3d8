package overlay

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner

/**
 * Gives a ComposeView added to the window's decor view a lifecycle to compose under (written from
 * HomeFragment's spotlight overlay): the decor view keeps its own owner when it has one.
 */
fun bindOverlayToLifecycle(activity: Activity, lifecycleOwner: LifecycleOwner) {
    val decorView = activity.window.decorView
    // An owner that is already set is kept, so the overlay never replaces the activity's own
    // lifecycle owner.
    if (decorView.findViewTreeLifecycleOwner() == null) {
        decorView.setViewTreeLifecycleOwner(lifecycleOwner)
    }
}
