/*
 * Reads and writes MissionDetailQuery.RecommendedTopic: a recommendCode string and a topic object
 * read through NestedResultAdapter. The loop fills each field by its index in RESPONSE_NAMES and
 * ends on any other index.
 */
package app.graphql.adapter2

import app.graphql.operations.MissionDetailQuery

object RecommendCodeTopicAdapter : A4.a_2<MissionDetailQuery.RecommendedTopic> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailQuery.RecommendedTopic {
        var recommendCode: String? = null
        var topic: MissionDetailQuery.Topic? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> recommendCode = A4.b_2.i.a(reader, customScalarAdapters)
                // topic wraps the A4.b_2.c(NestedResultAdapter, true) adapter in A4.b_2.b as well,
                // and b builds the same chain so both directions match.
                1 -> topic = A4.b_2.b(A4.b_2.c(NestedResultAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the other adapters here, neither field goes through A4.f_2.a, so a key that never
        // appears leaves that field null in the result.
        return MissionDetailQuery.RecommendedTopic(
            recommendCode = recommendCode,
            topic = topic,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailQuery.RecommendedTopic) {
        writer.n1("recommendCode")
        A4.b_2.i.b(writer, customScalarAdapters, value.recommendCode)
        writer.n1("topic")
        A4.b_2.b(A4.b_2.c(NestedResultAdapter, true)).b(writer, customScalarAdapters, value.topic)
    }

    private val RESPONSE_NAMES = listOf("recommendCode", "topic")
}
