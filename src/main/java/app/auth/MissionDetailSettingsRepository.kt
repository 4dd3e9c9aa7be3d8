package app.auth

/**
 * The mission-adjust guide's "do not show again" setting: mission detail reads it before showing
 * the guide, the guide dialog's checkbox writes it. Kept in the user preferences by
 * [BooleanFlagStore].
 */
interface MissionDetailSettingsRepository {
    suspend fun setFlag(flag: Boolean)

    suspend fun getFlag(): Boolean
}
