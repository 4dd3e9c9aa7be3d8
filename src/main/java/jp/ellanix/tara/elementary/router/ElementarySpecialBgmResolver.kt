/*
 * Chooses the music for a given value: the effect of the first ElementarySpecialBgm whose range
 * contains it, otherwise NORMAL.
 */
package jp.ellanix.tara.elementary.router

import se.i_2

object ElementarySpecialBgmResolver {
    fun resolve(date: i_2): ElementaryBgmSoundEffect {
        return ElementarySpecialBgm.entries.firstOrNull { it.dateRange.contains(date) }?.effect
            ?: ElementaryBgmSoundEffect.NORMAL
    }
}
