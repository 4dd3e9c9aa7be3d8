/*
 * Converts a whole StartMissionListItemFragment. The grade goes to GradeAdapter2 and each list
 * element to MonthlyFirstRecommendedLessonAdapter; each is wrapped by A4.b_2.c, and the list is
 * wrapped again by A4.b_2.a.
 */
package startmission

import A4.q_2

import kotlin.collections.listOf

object StartMissionListItemFragmentAdapter : A4.a_2<StartMissionListItemFragment> {
  private val  __names: List<String> = listOf(
      "grade",
      "monthlyFirstRecommendedLessons"
  )


  override fun a(reader: E4.f_2, customScalarAdapters: q_2):
      StartMissionListItemFragment {
    var grade: StartMissionListItemFragment.Grade? = null
    var monthlyFirstRecommendedLessons: List<StartMissionListItemFragment.MonthlyFirstRecommendedLesson>? = null
    while(true) {
      when (reader.f1(__names)) {
        0 -> grade = A4.b_2.c(GradeAdapter2, false).a(reader,
            customScalarAdapters)
        1 -> monthlyFirstRecommendedLessons =
            A4.b_2.a(A4.b_2.c(MonthlyFirstRecommendedLessonAdapter, true))
            .a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each required field still missing after the loop goes to A4.f_2.a. That call cannot return
    // normally, which is what lets both values pass as non-null below.
    if (grade == null) {
      A4.f_2.a(reader, "grade")
    }
    if (monthlyFirstRecommendedLessons == null) {
      A4.f_2.a(reader, "monthlyFirstRecommendedLessons")
    }
    return StartMissionListItemFragment(
      grade = grade,
      monthlyFirstRecommendedLessons = monthlyFirstRecommendedLessons
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: q_2,
    `value`: StartMissionListItemFragment,
  ) {
    writer.n1("grade")
    // The write side builds the same wrappers, with the same boolean flags, as the read side, so
    // both handle the same shape.
    A4.b_2.c(GradeAdapter2, false).b(writer,
        customScalarAdapters, value.grade)
    writer.n1("monthlyFirstRecommendedLessons")
    A4.b_2.a(A4.b_2.c(MonthlyFirstRecommendedLessonAdapter, true))
        .b(writer, customScalarAdapters, value.monthlyFirstRecommendedLessons)
  }
}
