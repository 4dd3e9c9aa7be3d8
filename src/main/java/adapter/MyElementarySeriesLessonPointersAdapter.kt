/*
 * Maps `StartMissionQuery.Data`, whose only field is the `myElementarySeriesLessonPointers` list,
 * to and from JSON. Each list element is a buffered object that may be null, and
 * `ElementarySeriesLessonPointerAdapter` converts each one.
 */
package adapter

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import jp.ellanix.tara.elementary.feature.settings.mission.StartMissionQuery

internal object MyElementarySeriesLessonPointersAdapter : Adapter<StartMissionQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartMissionQuery.Data {
        // This stays null until the field is read, so its absence can be detected after the loop.
        var myElementarySeriesLessonPointers: List<StartMissionQuery.MyElementarySeriesLessonPointer?>? = null
        while (true) {
            // `selectName` returns an index into `RESPONSE_NAMES`, so 0 means
            // `myElementarySeriesLessonPointers`; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                // For example, `[{...}, null]` becomes a two-element list whose second item is
                // null, because `nullable()` wraps each element.
                0 -> myElementarySeriesLessonPointers = ElementarySeriesLessonPointerAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the field never appeared, `missingField` is reached instead of building `Data` with a
        // null list.
        return StartMissionQuery.Data(
            myElementarySeriesLessonPointers = myElementarySeriesLessonPointers ?: missingField(reader, "myElementarySeriesLessonPointers")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartMissionQuery.Data) {
        // The name must be written before the value, and the same adapter chain as in `fromJson`
        // writes the list back.
        writer.name("myElementarySeriesLessonPointers")
        ElementarySeriesLessonPointerAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.myElementarySeriesLessonPointers)
    }

    /**
     * The order of this list sets the indexes that `selectName` returns, and index 0 must match
     * the branch in `fromJson`.
     */
    private val RESPONSE_NAMES = listOf("myElementarySeriesLessonPointers")
}
