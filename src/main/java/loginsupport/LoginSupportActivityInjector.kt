package loginsupport

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.student.feature.login.support.LoginSupportActivity

/** Members injector that the activity's decompiled Hilt base casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface LoginSupportActivityInjector {
    /**
     * Fills LoginSupportActivity's injected fields from the activity component.
     */
    fun injectMembers(activity: LoginSupportActivity)
}
