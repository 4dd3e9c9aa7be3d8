package registercomplete

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.feature.register.complete.RegisterCompleteActivity

/** Members injector that [jp.ellanix.tara.original.feature.register.complete.RegisterCompleteBaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface RegisterCompleteInjector {
    /**
     * Hilt supplies the body. Call it before the activity reads any injected member.
     */
    fun injectRegisterComplete(activity: RegisterCompleteActivity)
}
