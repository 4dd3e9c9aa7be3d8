package launcher

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.launch.LauncherActivity

/** Members injector that [jp.ellanix.tara.launch.InjectableActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface LauncherComponent {
    /**
     * Installed in ActivityComponent, so only an activity's component can be cast to this.
     */
    fun injectActivity(activity: LauncherActivity)
}
