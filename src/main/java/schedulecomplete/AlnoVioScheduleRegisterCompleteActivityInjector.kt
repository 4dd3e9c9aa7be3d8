/*
 * Declares a Hilt entry point on the activity component whose one method fills the @Inject fields
 * of AlnoVioScheduleRegisterCompleteActivity.
 */
package schedulecomplete

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.feature.alnoVio.schedule.complete.AlnoVioScheduleRegisterCompleteActivity

/** Members injector that [jp.ellanix.tara.original.feature.alnoVio.schedule.complete.AlnoVioScheduleRegisterCompleteBaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface AlnoVioScheduleRegisterCompleteActivityInjector {
    /**
     * Fields stay unset until this runs, so it must come before any of them is read.
     */
    fun injectAlnoVioScheduleRegisterCompleteActivity(activity: AlnoVioScheduleRegisterCompleteActivity)
}
