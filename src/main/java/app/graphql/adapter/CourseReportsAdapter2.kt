/*
 * Maps the "myElementaryDailyDrataVia" object of the daily report to MyElementaryDailyDrataVia.
 * The loop reads "courseReports" as a list, and each item goes through CourseItemAdapter. The
 * reader is then rewound so that ElapsedCompletedCountsAdapter can read the same object for the
 * stats fragment. Writing emits "courseReports" followed by the fragment's fields.
 */
package app.graphql.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.elementary.report.ElapsedCompletedCountsAdapter
import app.graphql.elementary.ElementaryDailyDrataViaQuery

internal object CourseReportsAdapter2 : Adapter<ElementaryDailyDrataViaQuery.MyElementaryDailyDrataVia> {
  val RESPONSE_NAMES = listOf("courseReports")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ElementaryDailyDrataViaQuery.MyElementaryDailyDrataVia {
    var courseReports: List<ElementaryDailyDrataViaQuery.CourseReport>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each list element is handed to CourseItemAdapter, so every course entry gets its own
        // "__typename" plus its report fragment.
        0 -> courseReports =
            Adapters.list(Adapters.objectAdapter(CourseItemAdapter, true)).read(reader,
                customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val elementaryDailyStatsFragment = ElapsedCompletedCountsAdapter.read(reader,
        customScalarAdapters)

    // courseReports stays null, and missingField is reached, only when this key never comes up in
    // the loop.
    return ElementaryDailyDrataViaQuery.MyElementaryDailyDrataVia(
        courseReports = courseReports ?: missingField(reader, "courseReports"),
        elementaryDailyStatsFragment = elementaryDailyStatsFragment
    )
  }

  override fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ElementaryDailyDrataViaQuery.MyElementaryDailyDrataVia,
  ) {
    writer.name("courseReports")
    Adapters.list(Adapters.objectAdapter(CourseItemAdapter, true)).write(writer,
        customScalarAdapters, value.courseReports)

    // The stats fragment writes into the same object after "courseReports", matching the read
    // side, where it parses the rewound object.
    ElapsedCompletedCountsAdapter.write(writer, customScalarAdapters,
        value.elementaryDailyStatsFragment)
  }
}
