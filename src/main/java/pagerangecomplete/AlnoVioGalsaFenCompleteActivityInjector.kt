/*
 * Hilt entry point on the activity component with one method that injects the members of
 * AlnoVioGalsaFenCompleteActivity.
 */
package pagerangecomplete

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.complete.AlnoVioGalsaFenCompleteActivity

/** Members injector that [jp.ellanix.tara.original.feature.alnoVio.galsaFen.complete.AlnoVioGalsaFenCompleteBaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface AlnoVioGalsaFenCompleteActivityInjector {
    fun injectAlnoVioGalsaFenCompleteActivity(activity: AlnoVioGalsaFenCompleteActivity)
}
