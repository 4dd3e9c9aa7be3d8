/*
 * Adapts the question-report slot by passing both reading and writing to
 * ElementaryQuestionSessionReportAdapter. That adapter sees the whole enclosing object rather than
 * a nested field.
 */
package app.elementary.report

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.elementary.report.ElementaryLessonSessionReportFragment.OnElementaryQuestionSessionReport
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object OnElementaryQuestionSessionReportAdapter : Adapter<OnElementaryQuestionSessionReport> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnElementaryQuestionSessionReport) {
        writeOnElementaryQuestionSessionReport(writer, customScalarAdapters, value)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnElementaryQuestionSessionReport {
        // Rewinds again even after the caller's rewind, so the delegate starts at the object's
        // first field whichever path called read.
        reader.rewind()
        val elementaryQuestionSessionReportFragment = ElementaryQuestionSessionReportAdapter.read(reader, customScalarAdapters)

        return OnElementaryQuestionSessionReport(
            elementaryQuestionSessionReportFragment = elementaryQuestionSessionReportFragment
        )
    }

    /**
     * Adds no field name or wrapper of its own before delegating, so the output is whatever the
     * delegate writes for the fragment.
     */
    fun writeOnElementaryQuestionSessionReport(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnElementaryQuestionSessionReport) {
        ElementaryQuestionSessionReportAdapter.toJson(writer, customScalarAdapters, value.elementaryQuestionSessionReportFragment)
    }
}
