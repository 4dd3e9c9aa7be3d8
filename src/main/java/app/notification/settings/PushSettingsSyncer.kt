/*
 * Takes the first value from the study and promotion push notification flows and passes both to
 * SettingsUpdater.update.
 */
package app.notification.settings

import app.auth.PushNotificationSettingsRepository
import app.notification.push.SettingsUpdater
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class PushSettingsSyncer @Inject constructor(
    private val pushNotificationSettingsRepository: PushNotificationSettingsRepository
) {
    // Reads the current value of both settings and hands them on together.
    suspend fun syncSettings() {
        // first() suspends until the flow emits once, so the study value is read before the
        // promotion value.
        val local = pushNotificationSettingsRepository.studyPushNotificationFlow().first()
        val notification = pushNotificationSettingsRepository.promotionPushNotificationFlow().first()
        SettingsUpdater.update(local, notification)
    }
}
