/*
 * Hilt entry point on the activity component that exposes member injection for the search
 * activity.
 */
package obrivo

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.feature.taraSearch.TaraSearchActivity

/** Members injector that [jp.ellanix.tara.original.feature.taraSearch.TaraSearchBaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ObriVoActivityInjector {
    fun injectMembers(activity: TaraSearchActivity)
}
