/*
 * Hilt entry point installed in the fragment component. Code holding that component can cast it to
 * this interface and call inject to fill a CourseDetailFragment's injected members.
 */
package app.coursedetail.ui

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import jp.ellanix.tara.original.feature.coursedetail.CourseDetailFragment

/** Members injector that [jp.ellanix.tara.original.feature.coursedetail.CourseDetailFragmentBase] casts its component to. */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface CourseDetailComponent {
    fun inject(fragment: CourseDetailFragment)
}
