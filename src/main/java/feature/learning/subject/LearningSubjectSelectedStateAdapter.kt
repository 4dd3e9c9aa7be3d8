/*
 * Converts LearningSubjectSelectedStateFragment to and from JSON. fromJson accepts the subject and
 * selected fields in any order and hands the nested subject object to SubjectAdapter. toJson
 * always writes subject first, then selected.
 */
package feature.learning.subject

import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LearningSubjectSelectedStateAdapter : Adapter<LearningSubjectSelectedStateFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LearningSubjectSelectedStateFragment {
        var subject: LearningSubjectSelectedStateFragment.Subject? = null
        var selected: Boolean? = null
        while (true) {
            // selectName returns a position in FIELD_NAMES. Any result other than 0 or 1 ends the
            // loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> subject = SubjectAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> selected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field absent from the JSON leaves its variable null, so missingField is called with
        // that field's name instead of building a fragment.
        return LearningSubjectSelectedStateFragment(
            subject = subject ?: missingField(reader, "subject"),
            selected = selected ?: missingField(reader, "selected"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LearningSubjectSelectedStateFragment) {
        writer.name("subject")
        SubjectAdapter.obj().toJson(writer, customScalarAdapters, value.subject)

        writer.name("selected")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.selected)
    }

    /**
     * The list order must match the when branches in fromJson: index 0 is subject and index 1 is
     * selected.
     */
    private val FIELD_NAMES = listOf(
        "subject",
        "selected",
    )
}
