/*
 * Converts WeeklyUsageFragment to and from JSON. Reading collects elapsedSec and dailyUsages by
 * name in any order and then requires both. Writing emits them in that fixed order.
 */
package app.elementary.report

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.IntAdapter
import app.context.list
import app.context.nullable
import app.context.missingField
import app.context.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object UsageReportAdapter : Adapter<WeeklyUsageFragment> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WeeklyUsageFragment) {
        writeUsageReport(writer, customScalarAdapters, value)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WeeklyUsageFragment {
        var elapsedSec: Int? = null
        var dailyUsages: List<WeeklyUsageFragment.DailyUsage?>? = null
        // The loop ends at the first selectName result other than 0 or 1, which is how the end of
        // the known fields is detected.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> elapsedSec = IntAdapter.read(reader, customScalarAdapters)
                // Entries may be null one by one; for example, [obj, null] gives a two-element
                // list whose second entry is null.
                1 -> dailyUsages = DailyUsageAdapter.obj().nullable().list().read(reader, customScalarAdapters)
                else -> break
            }
        }

        // A field never seen leaves its local null and is passed to missingField; for example,
        // JSON with only elapsedSec reaches missingField for dailyUsages.
        return WeeklyUsageFragment(
            elapsedSec = elapsedSec ?: missingField(reader, "elapsedSec"),
            dailyUsages = dailyUsages ?: missingField(reader, "dailyUsages"),
        )
    }

    fun writeUsageReport(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WeeklyUsageFragment) {
        with(writer) {
            name("elapsedSec")
            IntAdapter.write(this, customScalarAdapters, value.elapsedSec)
            name("dailyUsages")
            DailyUsageAdapter.obj().nullable().list().write(this, customScalarAdapters, value.dailyUsages)
        }
    }

    /**
     * Positions must match the when branches above: 0 is elapsedSec and 1 is dailyUsages.
     */
    private val RESPONSE_NAMES = listOf("elapsedSec", "dailyUsages")
}
