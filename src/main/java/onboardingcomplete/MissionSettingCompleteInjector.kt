/*
 * Hilt entry point on the activity component that exposes member injection for the mission-setting
 * completion activity.
 */
package onboardingcomplete

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.feature.onboarding.complete.MissionSettingCompleteActivity

/** Members injector that [jp.ellanix.tara.original.feature.onboarding.complete.OnboardingCompleteBaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface MissionSettingCompleteInjector {
    fun injectMissionSettingComplete(activity: MissionSettingCompleteActivity)
}
