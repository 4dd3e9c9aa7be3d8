/*
 * Converts MissionDetailQuery.TopicLesson1, a newest lesson paired with a topic, to and from the
 * reader and writer. newestLesson goes through WrappedMissionAdapter and topic through
 * SubjectsWrapperAdapter, each wrapped in A4.b_2.c(…, true) in both a and writeValue. Both fields
 * are required, and they are checked in FIELD_NAMES order.
 */
package app.graphql.adapter2

import app.graphql.exception.MissingFieldException
import app.graphql.operations.MissionDetailQuery

object LatestLessonTopicAdapter : A4.a_2<MissionDetailQuery.TopicLesson1> {
    override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MissionDetailQuery.TopicLesson1
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2
    ): MissionDetailQuery.TopicLesson1 {
        var field0: MissionDetailQuery.NewestLesson1? = null
        var field1: MissionDetailQuery.Topic2? = null

        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> field0 = A4.b_2.c(WrappedMissionAdapter, true).a(reader, customScalarAdapters)
                1 -> field1 = A4.b_2.c(SubjectsWrapperAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If both keys are absent, the newestLesson check runs first. A4.f_2.a then receives
        // "newestLesson", and the topic check is never reached.
        if (field0 == null) {
            A4.f_2.a(reader, "newestLesson")
            throw MissingFieldException()
        }
        if (field1 == null) {
            A4.f_2.a(reader, "topic")
            throw MissingFieldException()
        }
        return MissionDetailQuery.TopicLesson1(
            newestLesson = field0,
            topic = field1,
        )
    }

    fun writeValue(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MissionDetailQuery.TopicLesson1
    ) {
        writer.n1("newestLesson")
        A4.b_2.c(WrappedMissionAdapter, true).b(writer, customScalarAdapters, value.newestLesson)
        writer.n1("topic")
        A4.b_2.c(SubjectsWrapperAdapter, true).b(writer, customScalarAdapters, value.topic)
    }

    private val FIELD_NAMES = listOf("newestLesson", "topic")
}
