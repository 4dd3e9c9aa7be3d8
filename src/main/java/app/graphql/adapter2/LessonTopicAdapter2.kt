/*
 * Converts MissionDetailQuery.TopicLesson to and from the reader and writer. It has the same shape
 * as LatestLessonTopicAdapter but different inner adapters: newestLesson uses
 * NestedObjectAdapter.instance and topic uses SubjectsFragmentAdapter. Both are wrapped in
 * A4.b_2.c(…, true) on the read and the write side alike, and each field is required.
 */
package app.graphql.adapter2

import app.graphql.exception.MissingFieldException
import app.graphql.operations.MissionDetailQuery

object LessonTopicAdapter2 : A4.a_2<MissionDetailQuery.TopicLesson> {
    override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MissionDetailQuery.TopicLesson
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2
    ): MissionDetailQuery.TopicLesson {
        var field0: MissionDetailQuery.NewestLesson? = null
        var field1: MissionDetailQuery.Topic1? = null

        // Branch 0 fills newestLesson and branch 1 fills topic, following FIELD_NAMES. Index 1 may
        // come before index 0 without harm, because both only fill locals that are checked after
        // the loop ends.
        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> field0 = A4.b_2.c(NestedObjectAdapter.instance, true).a(reader, customScalarAdapters)
                1 -> field1 = A4.b_2.c(SubjectsFragmentAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }
        if (field0 == null) {
            A4.f_2.a(reader, "newestLesson")
            throw MissingFieldException()
        }
        if (field1 == null) {
            A4.f_2.a(reader, "topic")
            throw MissingFieldException()
        }
        return MissionDetailQuery.TopicLesson(
            newestLesson = field0,
            topic = field1,
        )
    }

    fun writeValue(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MissionDetailQuery.TopicLesson
    ) {
        writer.n1("newestLesson")
        A4.b_2.c(NestedObjectAdapter.instance, true).b(writer, customScalarAdapters, value.newestLesson)
        writer.n1("topic")
        A4.b_2.c(SubjectsFragmentAdapter, true).b(writer, customScalarAdapters, value.topic)
    }

    private val FIELD_NAMES = listOf("newestLesson", "topic")
}
