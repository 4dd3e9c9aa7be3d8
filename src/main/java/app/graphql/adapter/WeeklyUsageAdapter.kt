/*
 * Reads and writes WeeklyDrataViaQuery.WeeklyUsage, whose only content is a WeeklyUsageFragment.
 * It has no named fields of its own, so both directions hand the whole job to UsageReportAdapter.
 */
package app.graphql.adapter

import app.elementary.report.WeeklyUsageFragment
import app.elementary.report.UsageReportAdapter
import app.graphql.elementary.WeeklyDrataViaQuery

object WeeklyUsageAdapter : A4.a_2<WeeklyDrataViaQuery.WeeklyUsage> {

    override fun a(
        jsonReader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ): WeeklyDrataViaQuery.WeeklyUsage {
        var weeklyUsageFragment: WeeklyUsageFragment? = null
        // There is no field loop: n() is called at once, and UsageReportAdapter.a reads the
        // fragment from the same reader.
        jsonReader.n()
        weeklyUsageFragment = UsageReportAdapter.a(jsonReader, customScalarAdapters)
        return WeeklyDrataViaQuery.WeeklyUsage(
            weeklyUsageFragment = weeklyUsageFragment,
        )
    }

    override fun b(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: WeeklyDrataViaQuery.WeeklyUsage,
    ) = writeValue(jsonWriter, customScalarAdapters, value)

    /**
     * Writes no name itself; all of the output comes from UsageReportAdapter.writeUsageReport.
     */
    fun writeValue(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: WeeklyDrataViaQuery.WeeklyUsage,
    ) = UsageReportAdapter.writeUsageReport(jsonWriter, customScalarAdapters, value.weeklyUsageFragment)
}
