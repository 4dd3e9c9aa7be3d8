/*
 * Reads and writes the Data of StudyRecordWithoutWeeklyUsageQuery, which carries its whole payload
 * as one fragment handled by CourseReportAdapter. No fields are selected here. Reading goes back
 * to the object's start and lets the fragment adapter consume it, and writing hands the fragment
 * to CourseReportAdapter.write.
 */
package app.graphql.adapter

import app.elementary.report.CourseReportAdapter
import app.graphql.elementary.StudyRecordWithoutWeeklyUsageQuery.Data
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object LessonProgressDataAdapter : Adapter<Data> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    // The fragment reads the same object again from its start.
    reader.rewind()
    val category = CourseReportAdapter.fromJson(reader, customScalarAdapters)
    return Data(
      studyRecordWithoutWeeklyUsageFragment = category
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    // No field name is written first, so the fragment's fields land directly in the enclosing
    // object.
    CourseReportAdapter.write(writer, customScalarAdapters, value.studyRecordWithoutWeeklyUsageFragment)
  }
}
