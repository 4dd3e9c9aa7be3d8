/*
 * Handles the data of the start-lesson mutation, whose single field "startLessonSession" is parsed
 * and written through objectAdapter wrapping StartLessonSessionResultAdapter. This adapter
 * implements fromJson and toJson and calls the same pair on the wrapped adapter, whereas the other
 * adapters here use read and write.
 */
package app.graphql.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.elementary.StartLessonSessionMutation

internal object StartLessonSessionAdapter : Adapter<StartLessonSessionMutation.Data> {
  val RESPONSE_NAMES = listOf("startLessonSession")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StartLessonSessionMutation.Data {
    var startLessonSession: StartLessonSessionMutation.StartLessonSession? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> startLessonSession =
            Adapters.objectAdapter(StartLessonSessionResultAdapter, true).fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }

    // Without "startLessonSession" in the response, the value comes from missingField, called with
    // the reader and that name.
    return StartLessonSessionMutation.Data(
        startLessonSession = startLessonSession ?: missingField(reader, "startLessonSession"),
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StartLessonSessionMutation.Data,
  ) {
    writer.name("startLessonSession")
    Adapters.objectAdapter(StartLessonSessionResultAdapter, true).toJson(writer, customScalarAdapters,
        value.startLessonSession)
  }
}
