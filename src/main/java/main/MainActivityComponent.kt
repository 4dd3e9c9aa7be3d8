package main

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.feature.main.MainActivity

/** Members injector that [jp.ellanix.tara.original.feature.main.MainActivityBase] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface MainActivityComponent {
    /**
     * Fills MainActivity's injected fields from the activity component.
     */
    fun inject(activity: MainActivity)
}
