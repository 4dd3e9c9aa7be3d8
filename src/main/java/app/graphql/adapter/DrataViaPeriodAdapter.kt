/*
 * Maps the weekly report object to MyElementaryWeeklyDrataVia. The loop collects the two dates and
 * the course list by name, the reader is rewound, and CompletedLessonCountAdapter then parses the
 * same object for the weekly stats fragment. Writing emits the three named fields in list order,
 * followed by the fragment's fields.
 */
package app.graphql.adapter

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.elementary.report.CompletedLessonCountAdapter
import app.graphql.elementary.ElementaryWeeklyDrataViaQuery
import app.input.Iso8601DateScalar
import kotlinx.datetime.LocalDate as Iso8601Date

internal object DrataViaPeriodAdapter :
    Adapter<ElementaryWeeklyDrataViaQuery.MyElementaryWeeklyDrataVia> {
  /**
   * selectName yields the position in this list, so "dateFrom" is 0, "dateTo" is 1 and
   * "courseReports" is 2 wherever each key sits in the JSON. Reordering this list means reordering
   * the when branches too.
   */
  val RESPONSE_NAMES = listOf("dateFrom", "dateTo", "courseReports")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ElementaryWeeklyDrataViaQuery.MyElementaryWeeklyDrataVia {
    var dateFrom: Iso8601Date? = null
    var dateTo: Iso8601Date? = null
    var courseReports: List<ElementaryWeeklyDrataViaQuery.CourseReport>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Both dates go through the custom scalar adapter looked up for Iso8601DateScalar.type, so
        // parsing follows whichever adapter is registered in customScalarAdapters.
        0 -> dateFrom = customScalarAdapters.responseAdapterFor<Iso8601Date>(Iso8601DateScalar.type).fromJson(reader,
            customScalarAdapters)
        1 -> dateTo = customScalarAdapters.responseAdapterFor<Iso8601Date>(Iso8601DateScalar.type).fromJson(reader,
            customScalarAdapters)
        2 -> courseReports =
            Adapters.list(Adapters.objectAdapter(CourseReportItemAdapter, true)).read(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // Rewinding returns the reader to the start of this object, so the fragment adapter can see
    // fields the loop has already consumed.
    reader.rewind()
    val elementaryWeeklyStatsFragment = CompletedLessonCountAdapter.read(reader,
        customScalarAdapters)

    // The fields are checked left to right, so a missing "dateFrom" reaches missingField before
    // "dateTo" or "courseReports" is looked at.
    return ElementaryWeeklyDrataViaQuery.MyElementaryWeeklyDrataVia(
        dateFrom = dateFrom ?: missingField(reader, "dateFrom"),
        dateTo = dateTo ?: missingField(reader, "dateTo"),
        courseReports = courseReports ?: missingField(reader, "courseReports"),
        elementaryWeeklyStatsFragment = elementaryWeeklyStatsFragment
    )
  }

  override fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ElementaryWeeklyDrataViaQuery.MyElementaryWeeklyDrataVia,
  ) {
    writer.name("dateFrom")
    customScalarAdapters.responseAdapterFor<Iso8601Date>(Iso8601DateScalar.type).toJson(writer,
        customScalarAdapters, value.dateFrom)
    writer.name("dateTo")
    customScalarAdapters.responseAdapterFor<Iso8601Date>(Iso8601DateScalar.type).toJson(writer,
        customScalarAdapters, value.dateTo)
    writer.name("courseReports")
    Adapters.list(Adapters.objectAdapter(CourseReportItemAdapter, true)).write(writer,
        customScalarAdapters, value.courseReports)
    CompletedLessonCountAdapter.write(writer, customScalarAdapters,
        value.elementaryWeeklyStatsFragment)
  }
}
