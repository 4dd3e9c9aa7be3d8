/*
 * Converts OnStartLessonSessionResult, the success branch of the start-lesson-session result,
 * which holds one required lessonSession object handled by LessonSessionInfoAdapter.
 * StartLessonSessionResultAdapter calls fromJson after rewinding to the start of the object. The
 * loop therefore passes over __typename and keeps only lessonSession. writeValue adds that field
 * to the object StartLessonSessionResultAdapter is writing.
 */
package app.graphql.adapter

import app.graphql.elementary.StartLessonSessionMutation.LessonSession
import app.graphql.elementary.StartLessonSessionMutation.OnStartLessonSessionResult
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LessonSessionAdapter : Adapter<OnStartLessonSessionResult> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "lessonSession",
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnStartLessonSessionResult) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnStartLessonSessionResult {
    var lessonSession: LessonSession? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() without buffering opens the nested object and closes it after
        // LessonSessionInfoAdapter returns.
        0 -> lessonSession = LessonSessionInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (lessonSession== null) {
      // Throws if lessonSession was absent, so the constructor below receives a non-null value.
      missingField(reader, "lessonSession")
    }
    return OnStartLessonSessionResult(
      lessonSession= lessonSession
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OnStartLessonSessionResult) {
    writer.name("lessonSession")
    LessonSessionInfoAdapter.obj().toJson(writer, customScalarAdapters, value.lessonSession)
  }
}
