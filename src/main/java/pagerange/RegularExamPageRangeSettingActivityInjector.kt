/*
 * Hilt entry point on the activity component with one method that injects the members of
 * AlnoVioGalsaFenActivity.
 */
package pagerange

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.AlnoVioGalsaFenActivity

/** Members injector that [jp.ellanix.tara.original.feature.alnoVio.galsaFen.AlnoVioGalsaFenBaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface RegularExamPageRangeSettingActivityInjector {
    fun injectAlnoVioGalsaFenActivity(activity: AlnoVioGalsaFenActivity)
}
