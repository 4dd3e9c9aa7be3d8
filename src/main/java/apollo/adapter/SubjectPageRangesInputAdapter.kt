/*
 * Serialises a SubjectPageRangesInput into GraphQL variables JSON and refuses to read one. It
 * writes a required list of page ranges, each element handled by PageRangeAdapter, and then the
 * subject code as its raw enum string.
 */
package apollo.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.list
import app.context.obj
import app.input.SubjectPageRangesInput

object SubjectPageRangesInputAdapter : Adapter<SubjectPageRangesInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SubjectPageRangesInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubjectPageRangesInput,
  ) {
    writer.name("pageRanges")
    // Both fields are required, so they are written on every call with no Optional check.
    list(obj(PageRangeAdapter)).toJson(writer, customScalarAdapters, value.pageRanges)
    writer.name("subjectCode")
    // Uses the shared enum adapter, so the subject is sent as its raw schema string.
    SubjectCodeAdapter.toJson(writer, customScalarAdapters, value.subjectCode)
  }
}
