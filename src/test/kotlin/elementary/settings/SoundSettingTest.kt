/*
 * Talks to StubServer through the GraphQL client of the elementary session, with no Android
 * runtime involved. It sends the sound-setting mutation that turns sound off for the ANDROID
 * platform, then runs the settings query, taking the first emission of each inside runBlocking.
 * The query runs after the mutation has returned, so its activated flag shows what the server
 * stored.
 */
package elementary.settings

import app.graphql.elementary.MyPageSettingsQuery
import app.graphql.elementary.UpdateMySoundSettingMutation
import app.input.UpdateMySoundSettingInput
import stubserver.StubSession
import jp.ellanix.tara.core.apolloSchema.type.SoundSettingPlatform
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import stubserver.StubServer

/** Turning the sound off is sent for the Android platform and read back by the settings query. */
class SoundSettingTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun soundOffIsKeptForThisPlatform() = runBlocking {
        val api = StubSession.api(server, "elementary")
        val updated = api.mutate {
            UpdateMySoundSettingMutation(UpdateMySoundSettingInput(activate = false, platform = SoundSettingPlatform.ANDROID))
        }.flow.first()
        // The mutation's own response must already report sound as off before the settings are
        // read back.
        assertFalse(updated.updateMySoundSetting.activated)
        assertFalse(api.query { MyPageSettingsQuery() }.flow.first().mySoundSetting.activated)
    }
}
