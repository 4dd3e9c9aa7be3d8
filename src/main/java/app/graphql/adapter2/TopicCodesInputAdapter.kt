/*
 * Writes the TopicProgressQuery variable topicCodes as a list, with each element going through
 * A4.b_2.a and the list written by d, as for the other list fields.
 */
package app.graphql.adapter2

import app.graphql.operations.TopicProgressQuery

object TopicCodesInputAdapter {
    fun writeTopicCodes(writer: E4.g_2, value: TopicProgressQuery, customScalarAdapters: A4.q_2, topLevel: kotlin.Boolean) {
        writer.n1("topicCodes")
        A4.b_2.a(A4.b_2.a).d(
            writer, customScalarAdapters, value.topicCodes
        )
    }
}
