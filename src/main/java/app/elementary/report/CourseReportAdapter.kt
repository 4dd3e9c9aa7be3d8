/*
 * Wraps the study summary read by StudySummaryAdapter into a Category that has no fields of its
 * own. Reading rewinds first, so the reader must be able to go back to the start of the current
 * object. Writing emits the summary's fields directly, with no extra object level.
 */
package app.elementary.report

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CourseReportAdapter : Adapter<Category> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Category {
    // The fragment reads the same object again from its start.
    reader.rewind()
    val studySummary = StudySummaryAdapter.fromJson(reader, customScalarAdapters)
    return Category(
      streak = studySummary
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Category
  ) {
    StudySummaryAdapter.toJson(writer, customScalarAdapters, value.streak)
  }
}
