/*
 * Converts WeeklyUsage, whose content is exactly one fragment handled by UsageReportAdapter.
 * fromJson rewinds to the start of the current object and lets the fragment adapter read all of
 * it. writeValue passes the fragment to UsageReportAdapter.writeUsageReport without a field name,
 * so the fragment's fields sit directly in the enclosing object.
 */
package app.graphql.adapter

import app.elementary.report.UsageReportAdapter
import app.graphql.elementary.ElementaryWeeklyDrataViaQuery.WeeklyUsage
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ResultDataAdapter : Adapter<WeeklyUsage> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WeeklyUsage) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WeeklyUsage {
    // The fragment reads the same object again from its start.
    reader.rewind()
    // This adapter adds no checks of its own; whatever UsageReportAdapter accepts or rejects
    // decides the result.
    val weeklyUsageFragment = UsageReportAdapter.fromJson(reader, customScalarAdapters)
    return WeeklyUsage(
      weeklyUsageFragment = weeklyUsageFragment
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WeeklyUsage) {
    UsageReportAdapter.writeUsageReport(writer, customScalarAdapters, value.weeklyUsageFragment)
  }
}
