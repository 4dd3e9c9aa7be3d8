/*
 * Wraps TopicStatusFragment as the progress of a TopicCardFragment. The progress object has no
 * fields of its own, so fromJson only rewinds and delegates, and toJson writes exactly what
 * TopicStatusFragmentAdapter writes.
 */
package app.course.card

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import graphql.progress.fragments.TopicStatusFragmentAdapter

object ProgressAdapter: Adapter<TopicCardFragment.Progress> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TopicCardFragment.Progress {
      // The fragment reads the same object again from its start.
      reader.rewind()
      // The rewind needs a reader that has buffered this object, which TopicCardAdapter arranges
      // by wrapping this adapter with obj(true).
      val topicStatusFragment = TopicStatusFragmentAdapter.fromJson(reader, customScalarAdapters)
      return TopicCardFragment.Progress(
        topicStatusFragment = topicStatusFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TopicCardFragment.Progress,
    ) {
      TopicStatusFragmentAdapter.toJson(writer, customScalarAdapters, value.topicStatusFragment)
    }
}
