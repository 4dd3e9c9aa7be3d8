/*
 * Reads and writes two independent push switches through the preferences store. Each flow reports
 * true until its key is first written, so a user who never changed a switch sees it on.
 */
package app.auth

import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** The study and promotion push switches of My page, kept in the preferences store. */
class PushNotificationSettingsRepository @Inject constructor(
    private val preferences: UserPreferencesRepository,
) {
    fun studyPushNotificationFlow(): Flow<Boolean> =
        preferences.observe(PrefKey.StudyPushNotificationEnabledKey, true)

    fun promotionPushNotificationFlow(): Flow<Boolean> =
        preferences.observe(PrefKey.PromotionPushNotificationEnabledKey, true)

    /**
     * Writes only the study key; the promotion switch keeps its stored value.
     */
    suspend fun setStudyPushNotificationEnabled(enabled: Boolean) =
        preferences.update(PrefKey.StudyPushNotificationEnabledKey, enabled)

    suspend fun setPromotionPushNotificationEnabled(enabled: Boolean) =
        preferences.update(PrefKey.PromotionPushNotificationEnabledKey, enabled)
}
