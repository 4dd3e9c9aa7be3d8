/*
 * Hilt entry point in the activity component, through which code holding that component injects
 * ForceUpdateActivity's members.
 */
package forceupdate

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.launch.forceUpdateCheck.ForceUpdateActivity

/** Members injector that [jp.ellanix.tara.launch.forceUpdateCheck.InjectableAppCompatActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ForceUpdateComponent {
    fun injectActivity(activity: ForceUpdateActivity)
}
