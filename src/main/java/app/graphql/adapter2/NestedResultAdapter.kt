/*
 * Wraps a MissionDetailTopicAdapter value as MissionDetailQuery.Topic, handing the reader or
 * writer wholly to that adapter without handling any keys itself.
 */
package app.graphql.adapter2

import app.apollo.adapters.MissionDetailTopicAdapter
import app.graphql.operations.MissionDetailQuery

object NestedResultAdapter : A4.a_2<MissionDetailQuery.Topic> {
    override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MissionDetailQuery.Topic
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2
    ): MissionDetailQuery.Topic {
        // reader.n() runs before the delegate gets the reader, and no FIELD_NAMES loop follows, so
        // every key is left to MissionDetailTopicAdapter.
        reader.n()
        val nestedObject0 = MissionDetailTopicAdapter.instance.a(reader, customScalarAdapters)
        return MissionDetailQuery.Topic(
            missionDetailTopic = nestedObject0,
        )
    }

    fun writeValue(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MissionDetailQuery.Topic
    ) {
        MissionDetailTopicAdapter.instance.writeValue(writer, customScalarAdapters, value.missionDetailTopic)
    }
}
