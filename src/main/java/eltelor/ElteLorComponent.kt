/*
 * Hilt entry point in the activity component, through which code holding that component injects
 * MyPageProfileElteLorActivity's members.
 */
package eltelor

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.common.elteLor.MyPageProfileElteLorActivity

/** Members injector that [jp.ellanix.tara.original.common.elteLor.ElteLorBaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ElteLorComponent {
    fun inject(activity: MyPageProfileElteLorActivity)
}
