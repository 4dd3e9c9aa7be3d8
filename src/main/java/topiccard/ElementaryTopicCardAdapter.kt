/*
 * Converts a topic card between JSON and ElementaryTopicCardFragment, both ways. fromJson reads
 * fields by name into nullable locals and then builds the data class; toJson writes them back in a
 * fixed order. The nested progress object goes through ProgressAdapter wrapped by obj(), in both
 * directions. Neither method opens or closes the outer JSON object, so the caller must place the
 * reader or writer inside it.
 */
package topiccard

import app.context.Adapter
import app.context.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.StringAdapter
import app.context.missingField
import app.context.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object ElementaryTopicCardAdapter: Adapter<ElementaryTopicCardFragment> {
    /**
     * The order of this list fixes the indexes matched in the when below. Reordering it without
     * changing the branches would route values into the wrong fields.
     */
    private val fieldNames = listOf("code", "name", "progress", "thumbnailUrl", "isLocked")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementaryTopicCardFragment {
        var code: String? = null
        var name: String? = null
        var progress: ElementaryTopicCardFragment.Progress? = null
        var thumbnailUrl: String? = null
        var isLocked: Boolean? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value. The loop
        // stops once selectName returns an index outside 0 to 4.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> progress = ProgressAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> thumbnailUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> isLocked = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every one of the five fields is required. Any key that never appeared is handed to
        // missingField under its JSON name.
        return ElementaryTopicCardFragment(
            code = code ?: missingField(reader, "code"),
            name = name ?: missingField(reader, "name"),
            progress = progress ?: missingField(reader, "progress"),
            thumbnailUrl = thumbnailUrl ?: missingField(reader, "thumbnailUrl"),
            isLocked = isLocked ?: missingField(reader, "isLocked"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementaryTopicCardFragment) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("progress")
        ProgressAdapter.obj().toJson(writer, customScalarAdapters, value.progress)
        writer.name("thumbnailUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
        writer.name("isLocked")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isLocked)
    }
}
