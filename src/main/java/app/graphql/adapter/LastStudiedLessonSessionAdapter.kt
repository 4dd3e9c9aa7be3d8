/*
 * Handles the top-level Data of LastStudiedLessonSessionOnLessonQuery, whose single field may be
 * null. fromJson collects that field through LessonSessionContentAdapter wrapped as nullable.
 * Unlike the other Data adapters here, it has no missing-field check, so an absent key also yields
 * a null field. writeValue always writes the key, with a JSON null when the value is null.
 */
package app.graphql.adapter

import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery.Data
import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery.LastStudiedLessonSessionOnLesson
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LastStudiedLessonSessionAdapter : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "lastStudiedLessonSessionOnLesson",
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var lastStudiedLessonSessionOnLesson: LastStudiedLessonSessionOnLesson? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() turns a JSON null into a Kotlin null before LessonSessionContentAdapter is
        // reached; otherwise obj() opens the object for it.
        0 -> lastStudiedLessonSessionOnLesson = LessonSessionContentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      lastStudiedLessonSessionOnLesson= lastStudiedLessonSessionOnLesson
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("lastStudiedLessonSessionOnLesson")
    LessonSessionContentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.lastStudiedLessonSessionOnLesson)
  }
}
