package jp.ellanix.tara.student.feature.registerAccount.unsupported_device

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.student.di.InjectingActivity

/** Hilt base of the "use a tablet" screen (its decompiled base is missing). */
abstract class UnsupportedDeviceBaseActivity : InjectingActivity() {
    /**
     * Only ElementaryUseTabletActivity may extend this base. Any other subclass, or any other
     * component type, fails the cast.
     */
    override fun inject(component: Any) =
        (component as UnsupportedDeviceActivityInjector).inject(this as ElementaryUseTabletActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface UnsupportedDeviceActivityInjector {
    fun inject(activity: ElementaryUseTabletActivity)
}
