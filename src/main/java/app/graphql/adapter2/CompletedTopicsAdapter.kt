/*
 * Reads and writes a course progress object holding one count, numberOfCompletedTopics, through
 * A4.b_2.b, whose result is stored as an Int.
 */
package app.graphql.adapter2

import app.graphql.operations.CourseQuery

object CompletedTopicsAdapter : A4.a_2<CourseQuery.CourseProgress> {
  private val RESPONSE_NAMES = listOf("numberOfCompletedTopics")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): CourseQuery.CourseProgress {
    var numberOfCompletedTopics: Int? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> numberOfCompletedTopics = A4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The count is required: if the loop ends without it, reading throws instead of defaulting to
    // zero.
    if (numberOfCompletedTopics == null) throw A4.f_2.a(reader, "numberOfCompletedTopics")
    return CourseQuery.CourseProgress(
      numberOfCompletedTopics = numberOfCompletedTopics
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: CourseQuery.CourseProgress) {
    writer.n1("numberOfCompletedTopics")
    A4.b_2.b.b(writer, customScalarAdapters, value.numberOfCompletedTopics)
  }
}
