/*
 * Converts GradeListModalItemFragment to and from JSON as two required string fields, code and
 * label. fromJson takes them in any order, and toJson writes code then label.
 */
package feature.learning.subject

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object SubjectOptionAdapter : Adapter<GradeListModalItemFragment> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GradeListModalItemFragment {
        var code: String? = null
        var label: String? = null
        while (true) {
            // selectName maps the current name to its index in NAMES. Any other result ends the
            // loop.
            when (reader.selectName(NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If either string never appeared, its variable is still null and missingField is called
        // with that field's name.
        return GradeListModalItemFragment(
            code = code ?: missingField(reader, "code"),
            label = label ?: missingField(reader, "label"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GradeListModalItemFragment
    ) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)

        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }

    /**
     * Index 0 is code and index 1 is label, matching the branches in fromJson.
     */
    private val NAMES = listOf("code", "label")
}
