/*
 * Wraps a GraphQL client for the my-page settings: one query for the screen kind and two mutations
 * for on/off toggles. Each call maps the client's result. The mutations emit the server's
 * resulting flag rather than the input.
 */
package ed

import app.support.ApolloApiClient
import app.graphql.elementary.MyPageSettingsQuery
import app.graphql.elementary.UpdateMyLessonCountdownTimerSettingMutation
import app.graphql.elementary.UpdateMySoundSettingMutation
import app.input.UpdateMyLessonCountdownTimerSettingInput
import app.input.UpdateMySoundSettingInput
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.apolloSchema.type.SoundSettingPlatform

class ApolloWrapper(
    private val api: ApolloApiClient
) {
    fun fetchScreenKind() =
        api.query { MyPageSettingsQuery() }
            .map {
                // An UNKNOWN__ screen kind is turned into an error in the mapped result, so
                // downstream code only sees screen kinds it knows.
                if (it.screenKind == ScreenKindEnum.UNKNOWN__) {
                    throw IllegalStateException("ScreenKindEnum is UNKNOWN__")
                }
                it
            }

    /**
     * Sets the lesson countdown timer's shouldDisplay; the emitted value is the one the server
     * returns, not the requested one.
     */
    fun updateLessonCountdownTimer(enabled: Boolean) =
        api.mutate { UpdateMyLessonCountdownTimerSettingMutation(UpdateMyLessonCountdownTimerSettingInput(shouldDisplay = enabled)) }
            .map { it.updateMyLessonCountdownTimerSetting.shouldDisplay }

    /**
     * The platform is always sent as ANDROID, and the emitted value is the activated flag returned
     * by the server.
     */
    fun updateSound(enabled: Boolean) =
        api.mutate {
            UpdateMySoundSettingMutation(
                UpdateMySoundSettingInput(
                    activate = enabled,
                    platform = SoundSettingPlatform.ANDROID
                )
            )
        }
            .map { it.updateMySoundSetting.activated }
}
