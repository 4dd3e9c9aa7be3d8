/*
 * Reads and writes WeeklyDrataViaQuery.MyWeeklyDrataVia, the main body of the weekly result. a()
 * fills dateFrom and dateTo through the registered ISO 8601 date adapter, courseReports through a
 * list built on CourseReportAdapter, and weeklyUsage through WeeklyUsageAdapter. It then reads a
 * MissionProgress fragment from the same reader with MissionProgressAdapter. writeValue emits the
 * four named fields in the order of responseNames and ends with the fragment's own output.
 */
package app.graphql.adapter

import app.graphql.elementary.WeeklyDrataViaQuery
import app.input.Iso8601DateScalar
import app.elementary.report.MissionProgress
import app.elementary.report.MissionProgressAdapter

object WeeklyDrataViaAdapter : A4.a_2<WeeklyDrataViaQuery.MyWeeklyDrataVia> {

    override fun a(
        jsonReader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ): WeeklyDrataViaQuery.MyWeeklyDrataVia {
        var dateFrom: se.i_2? = null
        var dateTo: se.i_2? = null
        var courseReports: List<WeeklyDrataViaQuery.CourseReport>? = null
        var weeklyUsage: WeeklyDrataViaQuery.WeeklyUsage? = null
        var weeklyStatsFragment: MissionProgress? = null
        while (true) {
            when (jsonReader.f1(responseNames)) {
                // The registered adapter's result is cast to se.i_2. A null or a value of another
                // type throws here, not later in the constructor.
                0 ->
                    dateFrom =
                        customScalarAdapters.i(
                            Iso8601DateScalar.iso8601Date,
                        ).a(jsonReader, customScalarAdapters) as se.i_2
                1 ->
                    dateTo =
                        customScalarAdapters.i(
                            Iso8601DateScalar.iso8601Date,
                        ).a(jsonReader, customScalarAdapters) as se.i_2
                // The outer A4.b_2.a yields the List type declared for courseReports, and each
                // element goes through CourseReportAdapter wrapped with true.
                2 ->
                    courseReports =
                        A4.b_2.a(
                            A4.b_2.c(
                                CourseReportAdapter,
                                true,
                            ),
                        ).a(jsonReader, customScalarAdapters)
                3 -> weeklyUsage = A4.b_2.c(WeeklyUsageAdapter, true).a(jsonReader, customScalarAdapters)
                else -> break
            }
        }
        // After the named fields, n() is called and MissionProgressAdapter reads the fragment from
        // the same reader. Its result is used as it is, without the fallback the four named fields
        // get.
        jsonReader.n()
        weeklyStatsFragment = MissionProgressAdapter.a(jsonReader, customScalarAdapters)
        // Each named field that is still null falls back to A4.f_2.a with its own name. For
        // example, a payload lacking weeklyUsage leads to a call with "weeklyUsage".
        return WeeklyDrataViaQuery.MyWeeklyDrataVia(
            dateFrom = dateFrom ?: A4.f_2.a(jsonReader, "dateFrom"),
            dateTo = dateTo ?: A4.f_2.a(jsonReader, "dateTo"),
            courseReports = courseReports ?: A4.f_2.a(jsonReader, "courseReports"),
            weeklyUsage = weeklyUsage ?: A4.f_2.a(jsonReader, "weeklyUsage"),
            weeklyStatsFragment = weeklyStatsFragment,
        )
    }

    override fun b(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: WeeklyDrataViaQuery.MyWeeklyDrataVia,
    ) = writeValue(jsonWriter, customScalarAdapters, value)

    fun writeValue(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: WeeklyDrataViaQuery.MyWeeklyDrataVia,
    ) {
        jsonWriter.n1("dateFrom")
        customScalarAdapters.i(
            Iso8601DateScalar.iso8601Date,
        ).b(jsonWriter, customScalarAdapters, value.dateFrom)
        jsonWriter.n1("dateTo")
        customScalarAdapters.i(
            Iso8601DateScalar.iso8601Date,
        ).b(jsonWriter, customScalarAdapters, value.dateTo)
        jsonWriter.n1("courseReports")
        // This is the same CourseReportAdapter composition as in a(), but it is called through d
        // rather than b.
        A4.b_2.a(A4.b_2.c(CourseReportAdapter, true)).d(
            jsonWriter,
            customScalarAdapters,
            value.courseReports,
        )
        jsonWriter.n1("weeklyUsage")
        A4.b_2.c(WeeklyUsageAdapter, true).b(jsonWriter, customScalarAdapters, value.weeklyUsage)
        // No n1 call comes before this one, so the fragment's output follows weeklyUsage directly.
        MissionProgressAdapter.write(jsonWriter, customScalarAdapters, value.weeklyStatsFragment)
    }

    /**
     * Lists only the four named fields; weeklyStatsFragment is missing because it is read
     * separately after the loop. Entry 3, weeklyUsage, lines up with branch 3 in a().
     */
    private val responseNames = listOf(
        "dateFrom",
        "dateTo",
        "courseReports",
        "weeklyUsage",
    )
}
