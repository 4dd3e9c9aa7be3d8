/*
 * Stores when something was last shown as epoch milliseconds under one preference key, and reports
 * whether that time falls on today.
 */
package app.home

import android.text.format.DateUtils
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import kotlinx.coroutines.flow.first

/** その日表示したかを保持・読み出しする処理 */
class DailyDisplayTimeStore(
    private val preferencesStore: UserPreferencesRepository,
) {

    /**
     * Defaults to 0 when nothing is stored. That time is never today, so the first check reports
     * it as not displayed.
     */
    private suspend fun readLastDisplayTime(): Long =
        preferencesStore
            .observe(PrefKey.ElementaryStartUpSoundMarkedShouldBePlayedMillisKey, 0L)
            .first()

    suspend fun saveDisplayTime() =
        preferencesStore.update(
            PrefKey.ElementaryStartUpSoundMarkedShouldBePlayedMillisKey,
            System.currentTimeMillis()
        )

    suspend fun isNotDisplayedToday(): Boolean =
        !DateUtils.isToday(readLastDisplayTime())
}
