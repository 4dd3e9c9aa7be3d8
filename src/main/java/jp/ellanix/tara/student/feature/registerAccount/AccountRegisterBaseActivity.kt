package jp.ellanix.tara.student.feature.registerAccount

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.student.di.InjectingActivity

/** Hilt base of the account registration screen (its decompiled base is missing). */
abstract class AccountRegisterBaseActivity : InjectingActivity() {
    /**
     * Only AccountRegisterActivity may extend this base. Any other subclass, or a component that
     * is not AccountRegisterActivityInjector, fails the cast.
     */
    override fun inject(component: Any) =
        (component as AccountRegisterActivityInjector).inject(this as AccountRegisterActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface AccountRegisterActivityInjector {
    fun inject(activity: AccountRegisterActivity)
}
