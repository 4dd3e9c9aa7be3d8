package permission

import app.auth.FlagRepository

/**
 * Records that the notification permission is settled (written from HomeViewModel, its caller):
 * once granted, the home's notification-permission guide is not shown again.
 */
class OnRequestNotificationPermissionCompletedUseCase(private val flagRepository: FlagRepository) {
    /**
     * false leaves the flag untouched, so a denial never clears an earlier grant.
     */
    suspend fun setCompleted(value: Boolean) {
        if (value) flagRepository.markFlagSet()
    }
}
