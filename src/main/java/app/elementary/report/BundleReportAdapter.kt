/*
 * Converts a course report fragment to and from JSON. fromJson walks the object's fields, storing
 * each known one in its local, then requires all three before building the result; toJson writes
 * the same three fields back in list order. The subject value goes through NameAdapter inside an
 * object wrapper. Each entry of bundleReports goes through SubjectReportItemAdapter inside a
 * buffered object wrapper, within a list wrapper.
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

object BundleReportAdapter : Adapter<CourseReportFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CourseReportFragment {
    var name: String? = null
    var subject: CourseReportFragment.Name? = null
    var bundleReports: List<CourseReportFragment.SubjectReportItem>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> subject = NameAdapter.obj().fromJson(reader, customScalarAdapters)
        // Each list element is buffered because SubjectReportItemAdapter rewinds the reader to
        // read the element again from its start.
        2 -> bundleReports = SubjectReportItemAdapter.obj(
            true).list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // missingField returns Nothing, which is what lets name, subject and bundleReports be passed
    // below as non-null.
    if (name == null) {
      missingField(reader, "name")
    }
    if (subject == null) {
      missingField(reader, "subject")
    }
    if (bundleReports == null) {
      missingField(reader, "bundleReports")
    }

    return CourseReportFragment(
      name = name,
      subject = subject,
      bundleReports = bundleReports
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseReportFragment
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("subject")
    NameAdapter.obj().toJson(writer, customScalarAdapters, value.subject)
    writer.name("bundleReports")
    SubjectReportItemAdapter.obj(
        true).list().toJson(writer, customScalarAdapters, value.bundleReports)
  }

  private val RESPONSE_NAMES = listOf("name", "subject", "bundleReports")
}
