/*
 * Serialises a StartLessonSessionInput into GraphQL variables JSON and throws if asked to
 * deserialise one. lessonCode and topicCode are required strings and are written on every call.
 * The four optional fields, clientMutationId, isRestudy, missionId and tarasearchRefValue, are
 * each written only when wrapped in Optional.Present, so the server can tell an omitted field from
 * an explicit null. Each key name is followed at once by its value, as JsonWriter needs.
 */
package apollo.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.NullableBooleanAdapter
import app.context.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import app.context.StringAdapter
import com.apollographql.apollo.api.PresentAdapter as presentAdapter
import app.input.StartLessonSessionInput

object LessonProgressInputAdapter : Adapter<StartLessonSessionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StartLessonSessionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StartLessonSessionInput,
  ) {
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    // Uses the nullable boolean adapter: Present(false) is sent as false, Present(null) as JSON
    // null, and Absent omits the key.
    if (value.isRestudy is Optional.Present) {
      writer.name("isRestudy")
      presentAdapter(NullableBooleanAdapter).toJson(writer, customScalarAdapters, value.isRestudy)
    }
    // StringAdapter takes a non-null String, so lessonCode has no absent or null form here.
    writer.name("lessonCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.lessonCode)
    if (value.missionId is Optional.Present) {
      writer.name("missionId")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.missionId)
    }
    if (value.tarasearchRefValue is Optional.Present) {
      writer.name("tarasearchRefValue")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.tarasearchRefValue)
    }
    // Required like lessonCode, so it is written with no Optional check.
    writer.name("topicCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.topicCode)
  }
}
