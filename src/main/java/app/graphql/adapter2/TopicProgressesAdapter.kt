/*
 * Maps the TopicProgressQuery Data root, whose one field is the topicProgresses list. Each element
 * is handled by TopicProgressAdapter, wrapped by A4.b_2.d and then by the A4.b_2.a list wrapper.
 * Reading checks that the list is present before Data is built, and writing delegates the list to
 * the wrapper chain.
 */
package app.graphql.adapter2

import app.graphql.operations.TopicProgressQuery.Data
import app.graphql.operations.TopicProgressQuery.TopicProgress

internal object TopicProgressesAdapter : A4.a_2<Data> {
    private val FIELD_NAMES = listOf("topicProgresses")

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: Data) {
        TopicProgressesAdapter.writeValue(writer, customScalarAdapters, value)
    }

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): Data {
        var topicProgresses: List<TopicProgress>? = null
        while(true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> topicProgresses = A4.b_2.a(A4.b_2.d(TopicProgressAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only null is checked here, so an empty list is accepted as a valid value.
        if (topicProgresses == null) {
            A4.f_2.a(reader, "topicProgresses")
        }
        return Data(
            topicProgresses = topicProgresses
        )
    }

    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: Data) {
        writer.n1("topicProgresses")
        // The write path calls d on the outermost wrapper, and its chain also includes A4.b_2.b.
        A4.b_2.a(A4.b_2.b(A4.b_2.d(TopicProgressAdapter, false, 1, null))).d(writer, customScalarAdapters, value.topicProgresses)
    }
}
