/*
 * Converts WeeklyDrataViaQuery.CourseReport to and from JSON in two parts. a() collects __typename
 * in a loop, then hands the same reader to ReportAdapter for the topLevelContentReport fragment.
 * writeValue emits __typename and then lets ReportAdapter write the fragment right after it. b()
 * only forwards to writeValue, so both write entry points give the same output.
 */
package app.graphql.adapter

import app.elementary.report.ReportAdapter
import app.graphql.elementary.WeeklyDrataViaQuery

object CourseReportAdapter : A4.a_2<WeeklyDrataViaQuery.CourseReport> {

    override fun a(
        jsonReader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ): WeeklyDrataViaQuery.CourseReport {
        var typename: String? = null
        var topLevelContentReport: app.elementary.report.TopLevelContentReport? = null
        // Only branch 0 (__typename) is handled here, and any other result of f1 ends the loop.
        while (true) {
            when (jsonReader.f1(responseNames)) {
                0 -> typename = A4.b_2.a.a(jsonReader, customScalarAdapters)
                else -> break
            }
        }
        jsonReader.n()
        // The fragment is read after the loop and the n() call, from the same reader. It is kept
        // as returned, with no A4.f_2.a fallback like the one __typename gets.
        topLevelContentReport = ReportAdapter.a(jsonReader, customScalarAdapters)
        return WeeklyDrataViaQuery.CourseReport(
            __typename = typename ?: A4.f_2.a(jsonReader, "__typename"),
            topLevelContentReport = topLevelContentReport,
        )
    }

    override fun b(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: WeeklyDrataViaQuery.CourseReport,
    ) = writeValue(jsonWriter, customScalarAdapters, value)

    fun writeValue(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: WeeklyDrataViaQuery.CourseReport,
    ) {
        jsonWriter.n1("__typename")
        A4.b_2.a.b(jsonWriter, customScalarAdapters, value.__typename)
        // Unlike __typename, no name is passed to n1 before this call, so the fragment's output
        // follows __typename directly.
        ReportAdapter.writeValue(
            writer = jsonWriter,
            customScalarAdapters = customScalarAdapters,
            value = value.topLevelContentReport,
        )
    }

    private val responseNames = listOf(
        "__typename",
    )
}
