/*
 * Exposes, as a Hilt entry point on the activity component, the call that fills in a
 * MissionSettingActivity's injected members.
 */
package missionsetting

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.feature.onboarding.setting.MissionSettingActivity

/** Members injector that [jp.ellanix.tara.original.feature.onboarding.setting.OnboardingSettingBaseActivity] casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface MissionSettingInjector {
    fun injectMissionSetting(activity: MissionSettingActivity)
}
