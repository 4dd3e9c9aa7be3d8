/*
 * Reads and writes MissionDetailBundle.Topic by passing the reader, after reader.n(), and the
 * writer straight to MissionDetailTopicAdapter. The topic therefore has no fields of its own.
 */
package app.apollo.adapters

object TopicAdapter : A4.a_2<MissionDetailBundle.Topic> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      MissionDetailBundle.Topic {
    // Read the fragment from the start of the object
    reader.n()
    return MissionDetailBundle.Topic(
      missionDetailTopic = MissionDetailTopicAdapter.a(reader, customScalarAdapters)
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: MissionDetailBundle.Topic
  ) {
    MissionDetailTopicAdapter.b(writer, customScalarAdapters, value.missionDetailTopic)
  }
}
