/*
 * Reads and writes a lesson entry with four required fields and an optional progress object nested
 * inside it. fromJson collects values by their index in FIELD_NAMES and checks the required ones
 * once the object's names run out. It then builds RecommendedLesson.LessonItem, handing progress
 * to LessonProgressAdapter. toJson writes the same five names in list order into an object its
 * caller opened, as RecommendedLessonAdapter does through obj().
 */
package app.lesson.adapter

import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object LessonItemAdapter : Adapter<RecommendedLesson.LessonItem> {
  /**
   * Positions here must match the when branches below: for example, index 0 is code and index 4 is
   * progress.
   */
  private val FIELD_NAMES = listOf("code", "thumbnailUrl", "name", "isLocked", "progress")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendedLesson.LessonItem {
    var code: String? = null
    var thumbnailUrl: String? = null
    var name: String? = null
    var isLocked: Boolean? = null
    var progress: RecommendedLesson.LessonProgress? = null

    // Any other result from selectName ends the object. Until then, a key seen twice overwrites
    // the earlier value.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> thumbnailUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isLocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj() opens and closes the nested object around LessonProgressAdapter, and nullable()
        // lets a JSON null through as a null progress.
        4 -> progress = LessonProgressAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // progress has no check, so it stays null when its key is absent or null. Each of the other
    // four fields makes missingField stop the parse.
    if (code == null) missingField(reader, "code")

    if (thumbnailUrl == null) missingField(reader, "thumbnailUrl")

    if (name == null) missingField(reader, "name")

    if (isLocked == null) missingField(reader, "isLocked")

    return RecommendedLesson.LessonItem(
      code = code,
      thumbnailUrl = thumbnailUrl,
      name = name,
      isLocked = isLocked,
      progress = progress,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecommendedLesson.LessonItem,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("thumbnailUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("isLocked")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLocked)
    writer.name("progress")
    // A null progress is written as an explicit JSON null rather than leaving the key out.
    LessonProgressAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.progress)
  }
}
