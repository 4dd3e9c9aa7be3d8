/*
 * Exposes field injection for AlnoVioScheduleRegisterActivity as a Hilt entry point installed in
 * the activity component.
 */
package scheduleregister

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioScheduleRegisterActivity

/** Members injector that [jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioScheduleRegisterBaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface AlnoVioScheduleRegisterActivityInjector {
    fun injectAlnoVioScheduleRegisterActivity(activity: AlnoVioScheduleRegisterActivity)
}
