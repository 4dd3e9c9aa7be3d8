/*
 * Reads and writes a topic's progress record. It holds a status enum, handled by
 * TopicProgressStatusAdapter, and two integer counts. CourseAdapter calls this object for the
 * progress key.
 */
package app.elementary.adapters

import A4.q_2
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus
import elementary.query.LessonListQuery
import apollo.adapter.TopicProgressStatusAdapter

object ProgressAdapter : A4.a_2<LessonListQuery.Progress> {

    private val RESPONSE_NAMES = listOf("status", "progressCount", "totalCount")

    override fun a(reader: E4.f_2, customScalarAdapters: q_2): LessonListQuery.Progress {
        var status: TopicProgressStatus? = null
        var progressCount: Int? = null
        var totalCount: Int? = null
        // Keys may arrive in any order: input with totalCount before status fills the locals by
        // index, 2 and then 0. Any other result ends the loop.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> status = TopicProgressStatusAdapter.a(reader, customScalarAdapters)
                1 -> progressCount = A4.b_2.b.a(reader, customScalarAdapters)
                2 -> totalCount = A4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required, and the two counts are not checked against each other.
        return LessonListQuery.Progress(
            status = status ?: A4.f_2.a(reader, "status"),
            progressCount = progressCount ?: A4.f_2.a(reader, "progressCount"),
            totalCount = totalCount ?: A4.f_2.a(reader, "totalCount"),
        )
    }

    /**
     * Writes status, progressCount and totalCount in that order, each key followed by its value.
     */
    override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: LessonListQuery.Progress) {
        writer.n1("status")
        TopicProgressStatusAdapter.b(writer, customScalarAdapters, value.status)
        writer.n1("progressCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.progressCount)
        writer.n1("totalCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.totalCount)
    }
}
