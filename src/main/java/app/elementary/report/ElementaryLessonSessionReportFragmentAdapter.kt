/*
 * Reads and writes ElementaryLessonSessionReportFragment as JSON. Reading first takes __typename.
 * Then, for each inline fragment that typeMatches accepts, it rewinds the reader and lets that
 * fragment's adapter read the same object again. Writing emits __typename and then each non-null
 * slot through its adapter, question slot first and slide slot second.
 */
package app.elementary.report

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.StringAdapter
import com.apollographql.apollo.api.possibleTypes
import app.context.typeMatches
import app.elementary.report.ElementaryLessonSessionReportFragment.OnElementaryQuestionSessionReport
import app.elementary.report.ElementaryLessonSessionReportFragment.OnElementarySlideSessionReport
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ElementaryLessonSessionReportFragmentAdapter : Adapter<ElementaryLessonSessionReportFragment> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementaryLessonSessionReportFragment) {
        writeFragment(writer, customScalarAdapters, value)
    }

    /**
     * Both slots start null and stay null unless their type check passes, so a typename that
     * matches neither gives a fragment with both slots null.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementaryLessonSessionReportFragment {
        var onElementaryQuestionSessionReport: OnElementaryQuestionSessionReport? = null
        var onElementarySlideSessionReport: OnElementarySlideSessionReport? = null

        var typename: String? = null
        // Reads only while the next name is __typename, so __typename must come before any other
        // field; if it does not, typename stays null.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.read(reader, customScalarAdapters)
        }
        // Fails with IllegalStateException, since no slot can be chosen without a type.
        check(typename != null) { "__typename was not found" }

        // Each matching inline fragment re-reads the object from the start
        if (typeMatches(possibleTypes("ElementaryQuestionSessionReport"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Rewinding is needed because the typename loop has already moved past the first
            // field.
            reader.rewind()
            onElementaryQuestionSessionReport = OnElementaryQuestionSessionReportAdapter.read(reader, customScalarAdapters)
        }

        // Checked apart from the first branch, so both slots can be filled from one object.
        if (typeMatches(possibleTypes("ElementarySlideSessionReport"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onElementarySlideSessionReport = ElementarySessionReportAdapter.read(reader, customScalarAdapters)
        }

        return ElementaryLessonSessionReportFragment(
            __typename = typename,
            onElementaryQuestionSessionReport = onElementaryQuestionSessionReport,
            onElementarySlideSessionReport = onElementarySlideSessionReport
        )
    }

    /**
     * Writes fields only, with no beginObject here, so the caller owns the enclosing object.
     */
    fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementaryLessonSessionReportFragment) {
        with(writer) {
            name("__typename")
            StringAdapter.write(this, customScalarAdapters, value.__typename)
            if (value.onElementaryQuestionSessionReport != null) OnElementaryQuestionSessionReportAdapter.writeOnElementaryQuestionSessionReport(this, customScalarAdapters, value.onElementaryQuestionSessionReport)
            if (value.onElementarySlideSessionReport != null) ElementarySessionReportAdapter.write(this, customScalarAdapters, value.onElementarySlideSessionReport)
        }
    }

    /**
     * Index 0 of this list is what the read loop compares against.
     */
    private val RESPONSE_NAMES = listOf("__typename")
}
