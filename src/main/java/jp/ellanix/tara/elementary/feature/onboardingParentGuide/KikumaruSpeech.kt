/*
 * Each entry pairs a dialog string resource ID with the sound effect played alongside it, so one
 * value supplies both text and audio.
 */
package jp.ellanix.tara.elementary.feature.onboardingParentGuide

import jp.ellanix.tara.core.sound.SoundEffect
import app.elementary.ui.DialogStrings

enum class KikumaruSpeech(
    val messageId: Int,
    val soundEffect: SoundEffect,
) {
    SelfIntroduction(
        messageId = DialogStrings.kikumaruSelfIntroduction,
        soundEffect = SoundEffect.ELEMENTARY_ONBOARDING_INTRODUCE,
    ),
    SwitchToChild(
        messageId = DialogStrings.kikumaruSwitchToChild,
        soundEffect = SoundEffect.ELEMENTARY_ONBOARDING_START,
    ),
}
