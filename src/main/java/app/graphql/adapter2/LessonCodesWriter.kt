/*
 * Writes value.lessonCodes under the lessonCodes key, passing it to the d method of an adapter
 * composed from A4.b_2.
 */
package app.graphql.adapter2

import app.graphql.operations.LessonProgressQuery

internal object LessonCodesWriter {

  fun write(
    writer: E4.g_2,
    value: LessonProgressQuery,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean,
  ) {
    writer.n1("lessonCodes")
    // The key has to be emitted before the value that belongs to it.
    A4.b_2.a(A4.b_2.a).d(writer, customScalarAdapters, value.lessonCodes)
  }
}
