/*
 * Converts MissionDetailQuery.Topic2, which holds only a missionDetailTopic, by delegating both
 * reading and writing to MissionDetailTopicAdapter. Reading calls reader.n() first, and writing
 * emits the fragment's fields without an enclosing name.
 */
package app.graphql.adapter2

import app.apollo.adapters.MissionDetailTopicAdapter
import app.graphql.operations.MissionDetailQuery

object SubjectsWrapperAdapter : A4.a_2<MissionDetailQuery.Topic2> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailQuery.Topic2 {
    reader.n()

    val missionDetailTopic = MissionDetailTopicAdapter.a(reader, customScalarAdapters)

    return MissionDetailQuery.Topic2(
        missionDetailTopic = missionDetailTopic
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailQuery.Topic2) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailQuery.Topic2) {
    MissionDetailTopicAdapter.writeValue(writer, customScalarAdapters, value.missionDetailTopic)
  }
}
