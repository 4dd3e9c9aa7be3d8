/*
 * Reads and writes the last-studied-session query data, whose one field may be null. The field
 * goes through ShouldRestudyAdapter, wrapped so that the inner adapter can rewind over the object
 * and so that JSON null maps to null.
 */
package app.graphql.adapter4

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.ElementaryLastStudiedLessonSessionOnLessonQuery.LastStudiedLessonSessionOnLesson as LastStudiedLessonSession
import app.graphql.ElementaryLastStudiedLessonSessionOnLessonQuery.Data as LastStudiedLessonSessionData

/**
 * Writes JSON in the form:
 * {
 *   "lastStudiedLessonSessionOnLesson": lastStudiedLessonSessionOnLesson,
 * }
 */
internal object LastStudiedSessionAdapter : Adapter<LastStudiedLessonSessionData> {
  private val RESPONSE_NAMES = listOf("lastStudiedLessonSessionOnLesson")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastStudiedLessonSessionData {
    var _session: LastStudiedLessonSession? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the object, which ShouldRestudyAdapter needs because it calls rewind.
        // nullable() turns a JSON null into a null session.
        0 -> _session = ShouldRestudyAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no missingField check here, so a missing key also leaves the session null instead
    // of failing.
    val session = _session
    return LastStudiedLessonSessionData(
      lastStudiedLessonSessionOnLesson = session
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastStudiedLessonSessionData) {
    writer.name("lastStudiedLessonSessionOnLesson")
    // The same wrapper chain writes a null session as JSON null.
    ShouldRestudyAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.lastStudiedLessonSessionOnLesson)
  }
}
