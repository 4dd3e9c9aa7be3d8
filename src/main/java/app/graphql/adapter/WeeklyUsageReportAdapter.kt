/*
 * Top level of the weekly report response. Data needs both "myElementaryWeeklyDrataVia", parsed by
 * DrataViaPeriodAdapter (which in turn uses CourseReportItemAdapter and the weekly stats
 * fragment), and "weeklyUsage", parsed by ResultDataAdapter. Both go through objectAdapter with
 * true on read and write, and there is no rewind because this level has no fragment.
 */
package app.graphql.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.elementary.ElementaryWeeklyDrataViaQuery

internal object WeeklyUsageReportAdapter : Adapter<ElementaryWeeklyDrataViaQuery.Data> {
  val RESPONSE_NAMES = listOf("myElementaryWeeklyDrataVia", "weeklyUsage")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ElementaryWeeklyDrataViaQuery.Data {
    var myElementaryWeeklyDrataVia:
        ElementaryWeeklyDrataViaQuery.MyElementaryWeeklyDrataVia? = null
    var weeklyUsage: ElementaryWeeklyDrataViaQuery.WeeklyUsage? = null

    // The two keys may come in either order; index 0 or 1 picks the matching adapter, and the loop
    // stops at the first index it does not handle.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> myElementaryWeeklyDrataVia =
            Adapters.objectAdapter(DrataViaPeriodAdapter, true).read(reader,
                customScalarAdapters)
        1 -> weeklyUsage = Adapters.objectAdapter(ResultDataAdapter, true).read(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required. myElementaryWeeklyDrataVia is checked first, so when both are
    // absent, missingField sees that name first.
    return ElementaryWeeklyDrataViaQuery.Data(
        myElementaryWeeklyDrataVia = myElementaryWeeklyDrataVia ?:
            missingField(reader, "myElementaryWeeklyDrataVia"),
        weeklyUsage = weeklyUsage ?: missingField(reader, "weeklyUsage")
    )
  }

  override fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ElementaryWeeklyDrataViaQuery.Data,
  ) {
    writer.name("myElementaryWeeklyDrataVia")
    Adapters.objectAdapter(DrataViaPeriodAdapter, true).write(writer, customScalarAdapters,
        value.myElementaryWeeklyDrataVia)
    writer.name("weeklyUsage")
    Adapters.objectAdapter(ResultDataAdapter, true).write(writer, customScalarAdapters,
        value.weeklyUsage)
  }
}
