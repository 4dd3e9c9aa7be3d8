/*
 * Reads and writes the mutation's result object, which carries only its __typename string, handled
 * by A4.b_2.a in both directions.
 */
package app.graphql.adapters

import A4.q_2
import E4.g_2
import app.lesson.graphql.UpdateRecommendedLessonsByPointerMutation

object TypenameAdapter : A4.a_2<UpdateRecommendedLessonsByPointerMutation.UpdateRecommendedLessonsByPointer> {
  override fun a(reader: E4.f_2, customScalarAdapters: q_2): UpdateRecommendedLessonsByPointerMutation.UpdateRecommendedLessonsByPointer {
    var _typename: String? = null

    while (true) {
      // Only index 0, __typename, is stored; any other result from f1 stops reading.
      when (reader.f1(RESPONSE_KEYS)) {
        0 -> _typename = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename is passed by name to A4.f_2.a rather than left null.
    return UpdateRecommendedLessonsByPointerMutation.UpdateRecommendedLessonsByPointer(
      __typename = _typename ?: A4.f_2.a(reader, "__typename"),
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: UpdateRecommendedLessonsByPointerMutation.UpdateRecommendedLessonsByPointer) {
    writer.n1("__typename")
    A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
  }

  private val RESPONSE_KEYS = listOf("__typename")
}
