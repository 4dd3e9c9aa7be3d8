/*
 * Converts LearningSubjectPreSelectedStateQuery data between JSON and Data, reading the required
 * learningSubjectPreSelectedState list item by item through SubjectSelectionAdapter. fromJson
 * gathers the field, then rejects a response that lacks it before building Data.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.operations.LearningSubjectPreSelectedStateQuery.Data
import app.graphql.operations.LearningSubjectPreSelectedStateQuery.LearningSubjectPreSelectedState

object LearningSubjectStateAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("learningSubjectPreSelectedState")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var learningSubjectPreSelectedState: List<LearningSubjectPreSelectedState>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An empty array gives an empty list, which is non-null and so passes the
                // missing-field check below.
                0 -> learningSubjectPreSelectedState =
                    Adapters.list(Adapters.obj(SubjectSelectionAdapter))
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If missingField returned, the !! below would still throw, so a missing list never yields
        // Data.
        if (learningSubjectPreSelectedState == null) {
            missingField(reader, "learningSubjectPreSelectedState")
        }
        return Data(learningSubjectPreSelectedState!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("learningSubjectPreSelectedState")
        Adapters.list(Adapters.obj(SubjectSelectionAdapter)).toJson(writer,
            customScalarAdapters,
            value.learningSubjectPreSelectedState)
    }

}
