/*
 * Passes "input" to writer.n1, then the UpsertMyEdgeLessonMutation input through an A4.b_2.d chain
 * around CourseTopicInputAdapter.instance, the same shape MissionInputWriter uses.
 */
package app.graphql.adapter2

import apollo.adapter.CourseTopicInputAdapter
import app.graphql.operations.UpsertMyEdgeLessonMutation

object RequestInputWriter {
    fun write(
        writer: E4.g_2,
        value: UpsertMyEdgeLessonMutation,
        customScalarAdapters: A4.q_2,
        withDefaults: Boolean
    ) {
        writer.n1("input")
        A4.b_2.d(CourseTopicInputAdapter.instance, false, 1, null).b(writer, customScalarAdapters, value.input)
    }
}
