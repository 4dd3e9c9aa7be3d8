/*
 * Maps the lesson session object of the start-lesson mutation to
 * StartLessonSessionMutation.LessonSession. All four fields are strings read by
 * Adapters.StringAdapter and matched by name. Write emits them in the same order as
 * RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.elementary.StartLessonSessionMutation

internal object LessonSessionInfoAdapter : Adapter<StartLessonSessionMutation.LessonSession> {
  val RESPONSE_NAMES = listOf("id", "learningUrlPath", "topicCode", "lessonCode")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StartLessonSessionMutation.LessonSession {
    var id: String? = null
    var learningUrlPath: String? = null
    var topicCode: String? = null
    var lessonCode: String? = null

    while (true) {
      // Keys are matched by name, not by position: a payload that lists "lessonCode" first sets
      // lessonCode on the first pass, through index 3.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.read(reader, customScalarAdapters)
        1 -> learningUrlPath = Adapters.StringAdapter.read(reader, customScalarAdapters)
        2 -> topicCode = Adapters.StringAdapter.read(reader, customScalarAdapters)
        3 -> lessonCode = Adapters.StringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }

    // Constructor arguments are evaluated left to right, so when several keys are absent,
    // missingField is reached for "id" before "learningUrlPath", "topicCode" or "lessonCode".
    return StartLessonSessionMutation.LessonSession(
        id = id ?: missingField(reader, "id"),
        learningUrlPath = learningUrlPath ?: missingField(reader, "learningUrlPath"),
        topicCode = topicCode ?: missingField(reader, "topicCode"),
        lessonCode = lessonCode ?: missingField(reader, "lessonCode")
    )
  }

  override fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StartLessonSessionMutation.LessonSession,
  ) {
    // Keep these four name/value pairs aligned with RESPONSE_NAMES; the order here is the order of
    // keys in the output JSON.
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.name("learningUrlPath")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.learningUrlPath)
    writer.name("topicCode")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.topicCode)
    writer.name("lessonCode")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.lessonCode)
  }
}
