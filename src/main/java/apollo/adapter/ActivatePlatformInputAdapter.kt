/*
 * Writes an UpdateMySoundSettingInput into the variables JSON of a GraphQL request, and refuses to
 * read one back. The required activate flag and platform enum are written on every call.
 * clientMutationId is written only when it is Optional.Present, so an Absent value leaves the key
 * out instead of sending null.
 */
package apollo.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import app.context.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.PresentAdapter as presentAdapter
import app.input.UpdateMySoundSettingInput

object ActivatePlatformInputAdapter : Adapter<UpdateMySoundSettingInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateMySoundSettingInput {
    // Input objects only travel from client to server, so decoding one from a response fails at
    // once rather than building a partial value.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateMySoundSettingInput,
  ) {
    writer.name("activate")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.activate)
    // Absent skips both key and value; Present(null) still writes the key, with a JSON null from
    // the nullable string adapter.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    writer.name("platform")
    // The enum adapter writes the platform's raw GraphQL string, not its Kotlin name.
    SoundSettingPlatformAdapter.toJson(writer, customScalarAdapters, value.platform)
  }
}
