package login

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.student.feature.login.LoginActivity

/** Members injector that the activity's decompiled Hilt base casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface LoginActivityInjector {
    /**
     * Fills LoginActivity's injected fields from the activity component.
     */
    fun injectMembers(activity: LoginActivity)
}
