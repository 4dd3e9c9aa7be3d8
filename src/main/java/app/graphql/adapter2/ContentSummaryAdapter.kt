/*
 * Wraps the fragment parsed by SubjectFragmentAdapter as SchoolbookData.Subject. Both directions
 * rely fully on that adapter, so any field change belongs there, not here.
 */
package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.elementary.report.SubjectFragmentAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.SchoolbookData

object ContentSummaryAdapter : Adapter<SchoolbookData.Subject> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SchoolbookData.Subject {

    // Without this rewind, the fragment adapter would start wherever the reader last stopped and
    // could miss fields.
    reader.rewind()
    val subjectFragment = SubjectFragmentAdapter.fromJson(reader, customScalarAdapters)

    return SchoolbookData.Subject(
      subjectFragment = subjectFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SchoolbookData.Subject) {
    SubjectFragmentAdapter.toJson(writer, customScalarAdapters, value.subjectFragment)
  }
}
