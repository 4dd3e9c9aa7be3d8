package learning

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.student.feature.learn.LearningActivity

/** Members injector that the learning screen's decompiled Hilt base casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface LearningActivityInjector {
    /**
     * Installed in ActivityComponent, so the component cast to this must be the learning
     * activity's own.
     */
    fun injectMembers(activity: LearningActivity)
}
