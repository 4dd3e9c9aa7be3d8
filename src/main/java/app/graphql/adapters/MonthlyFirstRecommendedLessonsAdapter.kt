/*
 * Reads and writes the Data of MyElementaryMonthlyFirstRecommendedLessonsQuery. Its one field is a
 * list whose elements go through RecommendedLessonsDataAdapter, wrapped by A4.b_2.c with true and
 * then by A4.b_2.a, in both directions.
 */
package app.graphql.adapters

import A4.q_2
import E4.g_2
import app.lesson.graphql.MyElementaryMonthlyFirstRecommendedLessonsQuery

object MonthlyFirstRecommendedLessonsAdapter : A4.a_2<MyElementaryMonthlyFirstRecommendedLessonsQuery.Data> {
  override fun a(reader: E4.f_2, customScalarAdapters: q_2): MyElementaryMonthlyFirstRecommendedLessonsQuery.Data {
    var _myElementaryMonthlyFirstRecommendedLessons: List<MyElementaryMonthlyFirstRecommendedLessonsQuery.MyElementaryMonthlyFirstRecommendedLesson>? = null

    while (true) {
      // Index 0 is the only key in RESPONSE_KEYS, so any other result from f1 ends the loop.
      when (reader.f1(RESPONSE_KEYS)) {
        0 -> _myElementaryMonthlyFirstRecommendedLessons = A4.b_2.a(A4.b_2.c(RecommendedLessonsDataAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the list never appeared, its field name goes to A4.f_2.a, and that result fills the field
    // instead of null.
    return MyElementaryMonthlyFirstRecommendedLessonsQuery.Data(
      myElementaryMonthlyFirstRecommendedLessons = _myElementaryMonthlyFirstRecommendedLessons ?: A4.f_2.a(reader, "myElementaryMonthlyFirstRecommendedLessons"),
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: MyElementaryMonthlyFirstRecommendedLessonsQuery.Data) {
    writer.n1("myElementaryMonthlyFirstRecommendedLessons")
    A4.b_2.a(A4.b_2.c(RecommendedLessonsDataAdapter, true)).b(writer, customScalarAdapters, value.myElementaryMonthlyFirstRecommendedLessons)
  }

  private val RESPONSE_KEYS = listOf("myElementaryMonthlyFirstRecommendedLessons")
}
