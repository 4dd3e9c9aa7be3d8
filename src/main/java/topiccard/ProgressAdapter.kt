/*
 * Reads and writes the progress object of a topic card. Status goes through
 * TopicProgressStatusAdapter and both counts through IntAdapter. ElementaryTopicCardAdapter uses
 * it through obj(). Like that adapter, it handles only the fields inside the object, not its
 * braces.
 */
package topiccard

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.IntAdapter
import app.context.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import apollo.adapter.TopicProgressStatusAdapter
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus

internal object ProgressAdapter: Adapter<ElementaryTopicCardFragment.Progress> {
    /**
     * Indexes 0, 1 and 2 in the when below depend on this order.
     */
    private val fieldNames = listOf("status", "progressCount", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementaryTopicCardFragment.Progress {
        var status: TopicProgressStatus? = null
        var progressCount: Int? = null
        var totalCount: Int? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> status = TopicProgressStatusAdapter.fromJson(reader, customScalarAdapters)
                1 -> progressCount = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each absent key is handed to missingField by name, with no default value. Nothing checks
        // that progressCount stays within totalCount.
        return ElementaryTopicCardFragment.Progress(
            status = status ?: missingField(reader, "status"),
            progressCount = progressCount ?: missingField(reader, "progressCount"),
            totalCount = totalCount ?: missingField(reader, "totalCount"),
        )
    }

    /**
     * Keys are written in the same order as fieldNames, though fromJson does not rely on that
     * order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementaryTopicCardFragment.Progress) {
        writer.name("status")
        TopicProgressStatusAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("progressCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.progressCount)
        writer.name("totalCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
}
