/*
 * Converts LearningSubjectSelectedStateFragment.Subject to and from JSON. fromJson collects code,
 * name and type in any order. Code and type go through their own schema adapters, and name is read
 * as a plain string. toJson writes the three fields back in the fixed order code, name, type.
 * LearningSubjectSelectedStateAdapter calls this adapter for its nested subject object.
 */
package feature.learning.subject

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import apollo.adapter.SubjectCodeAdapter
import apollo.adapter.SubjectTypeAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType

object SubjectAdapter : Adapter<LearningSubjectSelectedStateFragment.Subject> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LearningSubjectSelectedStateFragment.Subject {
        var code: SubjectCode? = null
        var name: String? = null
        var type: SubjectType? = null
        while (true) {
            // Each matched name reads its value into the local variable at that index. A result
            // outside 0 to 2 ends the loop, so a repeated name simply overwrites the earlier
            // value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> code = SubjectCodeAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = SubjectTypeAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required. For example, JSON holding only code and name leaves type
        // null, so missingField is called with "type".
        return LearningSubjectSelectedStateFragment.Subject(
            code = code ?: missingField(reader, "code"),
            name = name ?: missingField(reader, "name"),
            type = type ?: missingField(reader, "type"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LearningSubjectSelectedStateFragment.Subject
    ) {
        writer.name("code")
        // Code and type are not written as raw strings but through SubjectCodeAdapter and
        // SubjectTypeAdapter, mirroring how fromJson reads them.
        SubjectCodeAdapter.toJson(writer, customScalarAdapters, value.code)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("type")
        SubjectTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    }

    /**
     * Positions 0, 1 and 2 here are the indexes the when branches in fromJson expect, so
     * reordering this list without the branches would put values into the wrong fields.
     */
    private val FIELD_NAMES = listOf(
        "code",
        "name",
        "type",
    )
}
