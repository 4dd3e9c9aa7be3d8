package app.notification.settings

import app.auth.PushNotificationSettingsRepository
import app.notification.push.SettingsUpdater

class PushSettingsSyncer(
    private val pushNotificationSettingsRepository: PushNotificationSettingsRepository
) {
    // Reads the current value of both settings and hands them on together.
    suspend fun syncSettings() {
        // The two settings are read one after the other, so a change between the reads can pair a
        // newer notification value with an older local one.
        val local = ke.h_2.v(pushNotificationSettingsRepository.localSettingFlow())
        val notification = ke.h_2.v(pushNotificationSettingsRepository.notificationSettingFlow())
        SettingsUpdater.update(local, notification)
    }
}
