/*
 * Fills the fields of the registration Aya introduction activity by handing the activity component
 * to the entry point below.
 */
package jp.ellanix.tara.student.feature.registerAccount.aya_introduce

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.student.di.InjectingActivity

/** Hilt base of registration's "use Aya instead" screen (its decompiled base is missing). */
abstract class AyaIntroduceBaseActivity : InjectingActivity() {
    /**
     * The cast assumes this base is only extended by AccountRegisterAyaIntroduceActivity; any
     * other subclass fails with a ClassCastException here.
     */
    override fun inject(component: Any) =
        (component as AccountRegisterAyaIntroduceActivityInjector).inject(this as AccountRegisterAyaIntroduceActivity)
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface AccountRegisterAyaIntroduceActivityInjector {
    fun inject(activity: AccountRegisterAyaIntroduceActivity)
}
