/*
 * Describes the UpdateMySoundSetting GraphQL mutation. It holds an UpdateMySoundSettingInput and
 * returns its fixed ID, document text and name from b, c and e. d writes the variables by handing
 * the whole mutation to SettingsInputAdapter, and a reads the reply through
 * SoundSettingUpdateAdapter into Data. The reply carries only the activated flag.
 */
package app.graphql.elementary

import A4.C_2
import A4.G_2
import A4.a_2
import A4.b_2
import A4.q_2
import E4.g_2
import app.graphql.adapter.SettingsInputAdapter
import app.graphql.adapter.SoundSettingUpdateAdapter
import app.input.UpdateMySoundSettingInput

data class UpdateMySoundSettingMutation(val input: UpdateMySoundSettingInput) :
    C_2<UpdateMySoundSettingMutation.Data> {

    companion object {
        const val OPERATION_ID: String =
            "e46da19427629d5a12c690d8c957a9ec8b8640092ee225f5e949f3ebb73f0d89"

        /**
         * ${'$'} puts a literal dollar sign into the text, so $input reaches the server as a
         * GraphQL variable rather than being taken as a Kotlin template.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation UpdateMySoundSetting(${'$'}input: UpdateMySoundSettingInput!) { updateMySoundSetting(input: ${'$'}input) { activated } }"

        const val OPERATION_NAME: String = "UpdateMySoundSetting"
    }

    override fun b() = OPERATION_ID

    override fun c() = OPERATION_DOCUMENT

    override fun e() = OPERATION_NAME

    override fun d(
        writer: g_2,
        customScalarAdapters: q_2,
        withDefaults: Boolean,
    ) =
        SettingsInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaults)

    override fun a(): a_2<Data> = b_2.d(SoundSettingUpdateAdapter)

    data class Data(val updateMySoundSetting: UpdateMySoundSetting) : G_2.a_2

    data class UpdateMySoundSetting(val activated: Boolean)
}
