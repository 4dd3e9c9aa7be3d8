/*
 * Field injection shared by the two upsell activities. inject chooses the entry point overload by
 * the activity's runtime type, so UpsellActivity and AmazonUpsellActivity each go through the
 * UpsellActivityInjector method that matches them.
 */
package jp.ellanix.tara.student.feature.upsell

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.student.di.InjectingActivity

/** Hilt base of the upsell screens (their decompiled base is missing). */
abstract class UpsellBaseActivity : InjectingActivity() {
    override fun inject(component: Any) {
        // There is no else branch, so any other subclass of this base matches neither case and
        // receives no injection.
        when (this) {
            is UpsellActivity -> (component as UpsellActivityInjector).inject(this)
            is AmazonUpsellActivity -> (component as UpsellActivityInjector).inject(this)
        }
    }
}

@EntryPoint
@InstallIn(ActivityComponent::class)
interface UpsellActivityInjector {
    fun inject(activity: UpsellActivity)

    fun inject(activity: AmazonUpsellActivity)
}
