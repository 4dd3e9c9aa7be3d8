package api

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.router.RouterActivity

/** Members injector that [jp.ellanix.tara.original.router.RouterBaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface RouterActivityInjector {
    /**
     * The activity's injected members are filled only through this call.
     */
    fun injectMembers(activity: RouterActivity)
}
