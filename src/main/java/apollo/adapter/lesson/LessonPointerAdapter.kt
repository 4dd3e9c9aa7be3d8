/*
 * Converts a lesson pointer between JSON and StudySeries.LessonPointer: fromJson collects the
 * three fields in any order and then requires all of them, and toJson writes them back in a fixed
 * order. The grade value goes through GradeAdapter wrapped with obj(), so it is read and written
 * as a nested JSON object.
 */
package apollo.adapter.lesson

import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LessonPointerAdapter : Adapter<StudySeries.LessonPointer> {
  private val fieldNames = listOf("learnedAllLessons", "name", "grade")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudySeries.LessonPointer {
    var learnedAllLessons: Boolean? = null
    var name: String? = null
    var grade: StudySeries.GradeSelectViewState? = null
    while (true) {
      // selectName gives the field's index in fieldNames, so 0, 1 and 2 pick the matching adapter;
      // any other result ends the loop.
      when (reader.selectName(fieldNames)) {
        0 -> learnedAllLessons = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> grade = GradeAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each field that was never seen is still null here, and missingField then throws, so a JSON
    // object holding only "name" fails on "learnedAllLessons".
    return StudySeries.LessonPointer(
      learnedAllLessons = learnedAllLessons ?: missingField(reader, "learnedAllLessons"),
      name = name ?: missingField(reader, "name"),
      grade = grade ?: missingField(reader, "grade")
    )
  }

  /**
   * Only names and values are written, with no beginObject or endObject, so the enclosing object
   * must already be open, as the obj() wrapper used by callers does.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StudySeries.LessonPointer) {
    writer.name("learnedAllLessons")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.learnedAllLessons)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("grade")
    GradeAdapter.obj().toJson(writer, customScalarAdapters, value.grade)
  }
}
