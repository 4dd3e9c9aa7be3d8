/*
 * Builds SchoolbookData.Subject1 by handing the whole JSON object to SubjectFragmentAdapter and
 * wrapping the result. Writing delegates back to the same adapter, so this wrapper reads and
 * writes no field of its own.
 */
package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.elementary.report.SubjectFragmentAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.SchoolbookData

object ContentFragmentAdapter : Adapter<SchoolbookData.Subject1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SchoolbookData.Subject1 {

    // Rewinding returns the reader to the start of the current object, so the fragment adapter
    // sees every field from the first one.
    reader.rewind()
    val subjectFragment = SubjectFragmentAdapter.fromJson(reader, customScalarAdapters)

    return SchoolbookData.Subject1(
      subjectFragment = subjectFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SchoolbookData.Subject1) {
    SubjectFragmentAdapter.toJson(writer, customScalarAdapters, value.subjectFragment)
  }
}
