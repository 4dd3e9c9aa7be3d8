/*
 * Models the possible home screen states and the sound effect attached to each. StartUp,
 * Onboarding and MissionAllCompleted override sound, while Normal, AchievementBadgeEarned and
 * MissionEmpty keep the null default, so they have no sound. HomeStateResolver picks the state,
 * and callers read sound and isNormalOrStartUp from it.
 */
package jp.ellanix.tara.elementary.feature.home

import app.achievement.AchievementBadgeEarnedFragment
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint
import jp.ellanix.tara.core.sound.SoundEffect

sealed class HomeState {
    /**
     * Null means no sound; subclasses override this to attach one.
     */
    open val sound: SoundEffect? = null

    data object StartUp : HomeState() {
        override val sound: SoundEffect
            get() = SoundEffect.ELEMENTARY_STARTUP
    }

    data object Normal : HomeState()

    data class Onboarding(
        val savepoint: ElementaryOnboardingSavepoint
    ) : HomeState() {
        override val sound: SoundEffect?
            get() = when (savepoint) {
                ElementaryOnboardingSavepoint.most_recommended_lesson -> {
                    SoundEffect.ELEMENTARY_ONBOARDING_RECOMMEND_LESSON
                }
                ElementaryOnboardingSavepoint.landenix -> {
                    SoundEffect.ELEMENTARY_ONBOARDING_LANDENIX
                }
                ElementaryOnboardingSavepoint.recommended_lessons -> {
                    SoundEffect.ELEMENTARY_ONBOARDING_LESSONS
                }
                else -> {
                    null
                }
            }
    }

    data class AchievementBadgeEarned(
        val fragment: AchievementBadgeEarnedFragment
    ) : HomeState()

    data object MissionAllCompleted : HomeState() {
        override val sound: SoundEffect?
            get() = SoundEffect.ELEMENTARY_MISSION_ALL_COMPLETED
    }
    data object MissionEmpty : HomeState()

    /**
     * Groups Normal and StartUp, which differ from each other only in that StartUp has a sound.
     */
    val isNormalOrStartUp: Boolean
        get() = this is Normal || this is StartUp
}
