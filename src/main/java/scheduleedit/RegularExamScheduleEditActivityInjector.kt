/*
 * Exposes field injection for AlnoVioScheduleEditActivity as a Hilt entry point installed in the
 * activity component.
 */
package scheduleedit

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.feature.alnoVio.schedule.edit.AlnoVioScheduleEditActivity

/** Members injector that [jp.ellanix.tara.original.feature.alnoVio.schedule.edit.AlnoVioScheduleEditBaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface RegularExamScheduleEditActivityInjector {
    fun injectAlnoVioScheduleEditActivity(activity: AlnoVioScheduleEditActivity)
}
