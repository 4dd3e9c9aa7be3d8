/*
 * Serializes the mutation's variables by writing the name input, then passing value.input to
 * LessonSeriesTopicInputAdapter wrapped by A4.b_2.c.
 */
package app.graphql.adapters

import A4.q_2
import E4.g_2
import app.lesson.graphql.UpdateRecommendedLessonsByPointerMutation
import apollo.adapter.LessonSeriesTopicInputAdapter

object InputFieldWriter {
  fun writeInput(writer: g_2, value: UpdateRecommendedLessonsByPointerMutation, customScalarAdapters: q_2, withDefaultValues: Boolean) {
    writer.n1("input")
    A4.b_2.c(LessonSeriesTopicInputAdapter, false).b(writer, customScalarAdapters, value.input)
  }
}
