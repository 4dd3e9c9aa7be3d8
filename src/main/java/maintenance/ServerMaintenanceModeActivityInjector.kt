package maintenance

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.student.feature.maintenance.ServerMaintenanceModeActivity

/** Members injector that the activity's decompiled Hilt base casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
internal interface ServerMaintenanceModeActivityInjector {
    /**
     * Fills ServerMaintenanceModeActivity's injected fields; internal, so only this module can
     * reach it.
     */
    fun injectMembers(activity: ServerMaintenanceModeActivity)
}
