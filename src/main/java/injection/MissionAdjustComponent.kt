/*
 * Declares a Hilt entry point in the activity component whose one method injects a
 * BrivoZoActivity's members from that activity's graph.
 */
package injection

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.feature.brivoZo.BrivoZoActivity

/** Members injector that [jp.ellanix.tara.original.feature.brivoZo.Hilt_BaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface MissionAdjustComponent {
    fun injectBrivoZoActivity(activity: BrivoZoActivity)
}
