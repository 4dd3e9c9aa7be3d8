/*
 * Maps the progress object's single status field to RecommendedLesson.LessonProgress and back,
 * handing the enum conversion to LessonProgressStatusAdapter. LessonItemAdapter reaches it through
 * obj().nullable(), so a null progress never arrives here. status itself is required.
 */
package app.lesson.adapter

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import apollo.adapter.LessonProgressStatusAdapter
import jp.ellanix.tara.core.apolloSchema.type.LessonProgressStatus

public object LessonProgressAdapter : Adapter<RecommendedLesson.LessonProgress> {
  private val FIELD_NAMES = listOf("status")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedLesson.LessonProgress {
    var status: LessonProgressStatus? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> status = LessonProgressStatusAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A progress object without status fails here through missingField instead of yielding a
    // LessonProgress with no status.
    if (status == null) missingField(reader, "status")

    return RecommendedLesson.LessonProgress(
      status = status,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecommendedLesson.LessonProgress,
  ) {
    // Only the status pair is written; the surrounding braces come from the obj() wrapper in
    // LessonItemAdapter.
    writer.name("status")
    LessonProgressStatusAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
