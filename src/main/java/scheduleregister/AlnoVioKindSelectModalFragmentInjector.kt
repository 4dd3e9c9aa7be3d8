/*
 * Exposes field injection for AlnoVioKindSelectModalFragment as a Hilt entry point on the fragment
 * component, which also reaches activity and application bindings.
 */
package scheduleregister

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioKindSelectModalFragment

/** Members injector that [jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioScheduleRegisterBaseBottomSheet] casts its component to. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface AlnoVioKindSelectModalFragmentInjector {
    fun injectAlnoVioKindSelectModalFragment(fragment: AlnoVioKindSelectModalFragment)
}
