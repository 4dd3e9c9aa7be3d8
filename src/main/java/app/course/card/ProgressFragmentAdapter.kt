/*
 * Maps a progress object onto TopicCardWithProgressFragment.Progress by handing the whole object
 * to TopicStatusFragmentAdapter. No field is read here, so the result depends entirely on that
 * adapter and fails wherever it fails.
 */
package app.course.card

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import graphql.progress.fragments.TopicStatusFragmentAdapter

object ProgressFragmentAdapter : Adapter<TopicCardWithProgressFragment.Progress> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TopicCardWithProgressFragment.Progress {
        // The fragment reads the same object again from its start.
        reader.rewind()
        val topicStatusFragment = TopicStatusFragmentAdapter.fromJson(reader, customScalarAdapters)
        return TopicCardWithProgressFragment.Progress(
            topicStatusFragment = topicStatusFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TopicCardWithProgressFragment.Progress,
    ) {
        // The wrapper adds no key, so the written progress object holds only TopicStatusFragment
        // fields.
        TopicStatusFragmentAdapter.toJson(writer, customScalarAdapters, value.topicStatusFragment)
    }
}
