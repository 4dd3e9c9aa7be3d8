/*
 * Exposes field injection for ElteLorActivity as a Hilt entry point in the activity component.
 */
package school

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.feature.register.school.ElteLorActivity

/** Members injector that [jp.ellanix.tara.original.feature.register.school.ElteLorBaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface SchoolSelectActivityInjector {
    fun injectElteLorActivity(activity: ElteLorActivity)
}
