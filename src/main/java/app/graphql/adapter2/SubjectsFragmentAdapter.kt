/*
 * Converts MissionDetailQuery.Topic1 to and from its single missionDetailTopic by delegating to
 * MissionDetailTopicAdapter. a calls reader.n() before reading, and writeValue writes no field
 * name. SubjectsWrapperAdapter has the same body for Topic2.
 */
package app.graphql.adapter2

import app.apollo.adapters.MissionDetailTopicAdapter
import app.graphql.operations.MissionDetailQuery

object SubjectsFragmentAdapter : A4.a_2<MissionDetailQuery.Topic1> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailQuery.Topic1 {
    reader.n()

    val missionDetailTopic = MissionDetailTopicAdapter.a(reader, customScalarAdapters)

    return MissionDetailQuery.Topic1(
        missionDetailTopic = missionDetailTopic
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailQuery.Topic1) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailQuery.Topic1) {
    MissionDetailTopicAdapter.writeValue(writer, customScalarAdapters, value.missionDetailTopic)
  }
}
