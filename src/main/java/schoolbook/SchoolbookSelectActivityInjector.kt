/*
 * Exposes field injection for SchoolbookSelectActivity as a Hilt entry point in the activity
 * component.
 */
package schoolbook

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.feature.register.schoolbook.SchoolbookSelectActivity

/** Members injector that [jp.ellanix.tara.original.feature.register.schoolbook.SchoolbookSelectBaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface SchoolbookSelectActivityInjector {
    fun injectSchoolbookSelectActivity(activity: SchoolbookSelectActivity)
}
