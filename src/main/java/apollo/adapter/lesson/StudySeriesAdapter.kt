/*
 * Builds a StudySeries from one JSON object in two passes over the same reader. The first pass
 * takes subject, pointer and seriesCode, nesting the first two as objects through obj(). After a
 * rewind, ProgressAdapter reads its own fields from that same object. toJson mirrors this:
 * ProgressAdapter writes its fields at the same level, with no name of its own, so the read path
 * can find them after the rewind.
 */
package apollo.adapter.lesson

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object StudySeriesAdapter : Adapter<StudySeries> {
  private val fieldNames = listOf("subject", "pointer", "seriesCode")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StudySeries {
    var subject: StudySeries.Subject? = null
    var pointer: StudySeries.LessonPointer? = null
    var seriesCode: String? = null
    // Unlike the other three fields, progress is not checked with missingField, so whatever
    // ProgressAdapter returns goes into the result as it is.
    var progress: Progress? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> subject = SubjectAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> pointer = LessonPointerAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> seriesCode = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The progress fields are read from the same object, so start over from its beginning.
    reader.rewind()
    // This must follow the rewind: the first loop has already read past the fields ProgressAdapter
    // needs.
    progress = ProgressAdapter.fromJson(reader, customScalarAdapters)
    return StudySeries(
      subject = subject ?: missingField(reader, "subject"),
      pointer = pointer ?: missingField(reader, "pointer"),
      seriesCode = seriesCode ?: missingField(reader, "seriesCode"),
      progress = progress
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StudySeries) {
    writer.name("subject")
    SubjectAdapter.obj().toJson(writer, customScalarAdapters, value.subject)

    writer.name("pointer")
    LessonPointerAdapter.obj().toJson(writer, customScalarAdapters, value.pointer)

    writer.name("seriesCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.seriesCode)

    // No writer.name call comes first, so the progress fields are merged into the current object
    // instead of being nested under a key.
    ProgressAdapter.toJson(writer, customScalarAdapters, value.progress)
  }
}
