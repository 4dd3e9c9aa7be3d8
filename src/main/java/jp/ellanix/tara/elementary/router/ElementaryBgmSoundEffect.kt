/*
 * Maps each background music variant to the SoundEffect that plays it.
 */
package jp.ellanix.tara.elementary.router

import jp.ellanix.tara.core.sound.SoundEffect

enum class ElementaryBgmSoundEffect(val effect: SoundEffect) {
    NORMAL(SoundEffect.ELEMENTARY_BGM),
    CHRISTMAS(SoundEffect.ELEMENTARY_BGM_CHRISTMAS),
}
