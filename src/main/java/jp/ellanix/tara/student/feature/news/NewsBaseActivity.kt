package jp.ellanix.tara.student.feature.news

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.student.di.InjectingActivity

/** Hilt base of the news screen (its decompiled base is missing). */
abstract class NewsBaseActivity : InjectingActivity() {
    /**
     * Only NewsActivity may extend this base. Any other subclass, or a component that is not
     * NewsActivityInjector, fails the cast.
     */
    override fun inject(component: Any) = (component as NewsActivityInjector).inject(this as NewsActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface NewsActivityInjector {
    fun inject(activity: NewsActivity)
}
