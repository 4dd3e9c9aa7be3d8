/*
 * Maps one TopicProgressQuery TopicProgress: a TopicProgressStatus, a topic code string and two
 * integer counts. TopicProgressesAdapter uses it for each list element. Reading fills four
 * nullable locals in one loop and checks all four before construction. Writing sends the fields in
 * the FIELD_NAMES order, and b forwards to writeValue.
 */
package app.graphql.adapter2

import apollo.adapter.TopicProgressStatusAdapter
import app.graphql.operations.TopicProgressQuery.TopicProgress
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus

internal object TopicProgressAdapter : A4.a_2<TopicProgress> {
    /**
     * The positions in this list match the branch numbers 0 to 3 below, for example status 0 and
     * totalCount 3.
     */
    private val FIELD_NAMES = listOf("status", "topicCode", "progressCount", "totalCount")

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: TopicProgress) {
        TopicProgressAdapter.writeValue(writer, customScalarAdapters, value)
    }

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): TopicProgress {
        var status: TopicProgressStatus? = null
        var topicCode: String? = null
        var progressCount: Int? = null
        var totalCount: Int? = null
        while(true) {
            when (reader.f1(FIELD_NAMES)) {
                // status goes through TopicProgressStatusAdapter and topicCode through A4.b_2.a.
                // The two counts use A4.b_2.b.
                0 -> status = TopicProgressStatusAdapter.a(reader, customScalarAdapters)
                1 -> topicCode = A4.b_2.a.a(reader, customScalarAdapters)
                2 -> progressCount = A4.b_2.b.a(reader, customScalarAdapters)
                3 -> totalCount = A4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four fields are required. They are checked in list order, so with several missing,
        // "status" is the first name given to A4.f_2.a.
        if (status == null) {
            A4.f_2.a(reader, "status")
        }
        if (topicCode == null) {
            A4.f_2.a(reader, "topicCode")
        }
        if (progressCount == null) {
            A4.f_2.a(reader, "progressCount")
        }
        if (totalCount == null) {
            A4.f_2.a(reader, "totalCount")
        }
        return TopicProgress(
            status = status,
            topicCode = topicCode,
            progressCount = progressCount,
            totalCount = totalCount
        )
    }

    /**
     * Writing follows the same order as reading, status first and totalCount last.
     */
    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: TopicProgress) {
        writer.n1("status")
        TopicProgressStatusAdapter.writeValue(writer, customScalarAdapters, value.status)
        writer.n1("topicCode")
        A4.b_2.a.b(writer, customScalarAdapters, value.topicCode)
        writer.n1("progressCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.progressCount)
        writer.n1("totalCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.totalCount)
    }
}
