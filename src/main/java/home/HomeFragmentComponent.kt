package home

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import jp.ellanix.tara.original.feature.home.HomeFragment

/** Members injector that [jp.ellanix.tara.original.feature.home.HomeFragmentBase] casts its component to. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface HomeFragmentComponent {
    /**
     * Fills HomeFragment's injected fields once the base has cast its component here.
     */
    fun inject(fragment: HomeFragment)
}
