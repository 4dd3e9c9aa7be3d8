package app.auth

/**
 * What mission detail asks before offering the mission-adjust guide: the guide goes only to
 * non-trial users.
 */
interface MissionDetailSettingsRepository {
    /**
     * A result of true keeps the mission-adjust guide from being offered.
     */
    suspend fun isTrialUser(): Boolean
}
