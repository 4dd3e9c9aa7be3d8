/*
 * Top level of the daily report response: it reads and writes the Data wrapper and hands the
 * nested object to CourseReportsAdapter2 through Adapters.objectAdapter, which in turn uses
 * CourseItemAdapter for each course. Unlike the nested adapters, this level has no fragment, so no
 * rewind follows the loop.
 */
package app.graphql.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.elementary.ElementaryDailyDrataViaQuery

/**
 * Adapter for the data of the daily study report query, which holds the single field
 * "myElementaryDailyDrataVia".
 */
internal object DailyDrataViaAdapter2 : Adapter<ElementaryDailyDrataViaQuery.Data> {
  val RESPONSE_NAMES = listOf("myElementaryDailyDrataVia")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ElementaryDailyDrataViaQuery.Data {
    var myElementaryDailyDrataVia:
        ElementaryDailyDrataViaQuery.MyElementaryDailyDrataVia? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nested value goes through objectAdapter(CourseReportsAdapter2, true), the same
        // wrapping that write uses, so both directions treat the object alike.
        0 -> myElementaryDailyDrataVia =
            Adapters.objectAdapter(CourseReportsAdapter2, true).read(reader, customScalarAdapters)
        else -> break
      }
    }

    // Data is built from the value only when the field was seen; otherwise missingField receives
    // the reader and the field name.
    return ElementaryDailyDrataViaQuery.Data(
        myElementaryDailyDrataVia = myElementaryDailyDrataVia ?: missingField(reader,
            "myElementaryDailyDrataVia"),
    )
  }

  override fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ElementaryDailyDrataViaQuery.Data,
  ) {
    writer.name("myElementaryDailyDrataVia")
    Adapters.objectAdapter(CourseReportsAdapter2, true).write(writer, customScalarAdapters,
        value.myElementaryDailyDrataVia)
  }
}
