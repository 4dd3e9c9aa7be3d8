/*
 * Reads and writes the Data of UpdateRecommendedLessonsByPointerMutation. Its one field,
 * updateRecommendedLessonsByPointer, goes to TypenameAdapter wrapped by A4.b_2.c with false.
 * Reading loops on f1 against RESPONSE_KEYS and stops at any index other than 0.
 */
package app.graphql.adapters

import A4.q_2
import E4.g_2
import app.lesson.graphql.UpdateRecommendedLessonsByPointerMutation

object UpdateRecommendedLessonsByPointerAdapter : A4.a_2<UpdateRecommendedLessonsByPointerMutation.Data> {
  override fun a(reader: E4.f_2, customScalarAdapters: q_2): UpdateRecommendedLessonsByPointerMutation.Data {
    var _updateRecommendedLessonsByPointer: UpdateRecommendedLessonsByPointerMutation.UpdateRecommendedLessonsByPointer? = null

    while (true) {
      when (reader.f1(RESPONSE_KEYS)) {
        0 -> _updateRecommendedLessonsByPointer = A4.b_2.c(TypenameAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // When the field never appeared, its name goes to A4.f_2.a to supply the value.
    return UpdateRecommendedLessonsByPointerMutation.Data(
      updateRecommendedLessonsByPointer = _updateRecommendedLessonsByPointer ?: A4.f_2.a(reader, "updateRecommendedLessonsByPointer"),
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: UpdateRecommendedLessonsByPointerMutation.Data) {
    // The field name is written first, then the nested object through TypenameAdapter.
    writer.n1("updateRecommendedLessonsByPointer")
    A4.b_2.c(TypenameAdapter, false).b(writer, customScalarAdapters, value.updateRecommendedLessonsByPointer)
  }

  private val RESPONSE_KEYS = listOf("updateRecommendedLessonsByPointer")
}
