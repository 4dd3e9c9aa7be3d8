package elementary.adapter

import app.elementary.query.TopicListQuery
import topiccard.ElementaryTopicCardAdapter

/**
 * Each topic wraps a single topic card read and written by ElementaryTopicCardAdapter.
 */
object TopicAdapter : A4.a_2<TopicListQuery.Topic> {

  override fun a(
    reader: E4.f_2,
    customScalarAdapters: A4.q_2
  ): TopicListQuery.Topic {
    // The topic is read as a fragment, so reading starts over from the beginning of the object.
    reader.n()
    // The shared topic card reader parses the whole object.
    val topic = ElementaryTopicCardAdapter.read(reader, customScalarAdapters)
    return TopicListQuery.Topic(elementaryTopicCardFragment = topic)
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: TopicListQuery.Topic
  ) {
    // Reuse the shared topic writer.
    ElementaryTopicCardAdapter.write(writer, customScalarAdapters, value.elementaryTopicCardFragment)
  }
}
