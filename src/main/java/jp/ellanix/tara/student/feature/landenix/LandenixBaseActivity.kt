package jp.ellanix.tara.student.feature.landenix

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.student.di.InjectingActivity

/** Hilt base of the coin room (Landenix) screen (its decompiled base is missing). */
abstract class LandenixBaseActivity : InjectingActivity() {
    /**
     * Only LandenixActivity may extend this base. The component must be the activity's
     * LandenixActivityInjector, and any other subclass fails the cast.
     */
    override fun inject(component: Any) = (component as LandenixActivityInjector).inject(this as LandenixActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface LandenixActivityInjector {
    fun inject(activity: LandenixActivity)
}
