/*
 * toJson writes a page range's two ints into an object opened by its caller; fromJson only throws.
 */
package apollo.adapter

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import input.PageRangeValue

/**
 * Input only (one page range of SubjectPageRangesInput); reading throws.
 */
object PageRangeAdapter : Adapter<PageRangeValue> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageRangeValue {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageRangeValue) {
    // Values are written as given, startPage first; for example, 3 and 10 give startPage 3 then
    // endPage 10, with no check between them here.
    writer.name("startPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.startPage)
    writer.name("endPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.endPage)
  }
}
