/*
 * Reads and writes a report section made of a name and a list of topic reports. Each topic report
 * element is read as a buffered object inside a list, because TopicReportFragmentAdapter rewinds
 * the reader to the element's start before handing it to another adapter. Both fields are
 * required, and a missing one makes missingField stop the read.
 */
package app.elementary.report

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ReportSectionAdapter : Adapter<ReportSection> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReportSection {
    var name: String? = null
    var topicReports: List<ReportSection.TopicReport>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // An empty JSON array yields an empty list, which passes the null check below; only an
        // absent field fails.
        1 -> topicReports = TopicReportFragmentAdapter.obj(
            true).list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (name == null) {
      missingField(reader, "name")
    }
    if (topicReports == null) {
      missingField(reader, "topicReports")
    }

    return ReportSection(
      name = name,
      topicReports = topicReports
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReportSection
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("topicReports")
    TopicReportFragmentAdapter.obj(
        true).list().toJson(writer, customScalarAdapters, value.topicReports)
  }

  private val RESPONSE_NAMES = listOf("name", "topicReports")
}
