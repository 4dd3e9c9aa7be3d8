/*
 * Reads the top-level TopicListQuery result, which holds a course list built with CourseAdapter
 * and an optional last-studied lesson built with TopicCodeAdapter. It writes both back under the
 * same field names and in the same order.
 */
package elementary.adapter

import app.elementary.query.TopicListQuery

/**
 * Defines the schema-to-object mapping for [TopicListQuery.Data] only.
 */
object ElementaryCoursesAdapter : A4.a_2<TopicListQuery.Data> {
  private val RESPONSE_FIELDS = listOf(
      "elementaryCoursesBySubjectAndGrade",
      "elementaryLastStudiedLesson"
  )

  const val SIZE = 8

  override fun a(
    jsonReader: E4.f_2,
    customScalarAdapters: A4.q_2
  ): TopicListQuery.Data {
    var elementaryCourses: List<TopicListQuery.ElementaryCoursesBySubjectAndGrade>? = null
    var lastStudiedLesson: TopicListQuery.ElementaryLastStudiedLesson? = null

    while (true) {
      when (jsonReader.f1(RESPONSE_FIELDS)) {
        // Each course goes through CourseAdapter wrapped by A4.b_2.d, and the outer A4.b_2.a call
        // yields the list the variable holds.
        0 -> elementaryCourses = A4.b_2.a(
            A4.b_2.d(CourseAdapter, false, 1, null)
        ).a(jsonReader, customScalarAdapters)
        1 -> lastStudiedLesson = A4.b_2.b(A4.b_2.d(TopicCodeAdapter, false, 1, null))
            .a(jsonReader, customScalarAdapters)
        else -> break
      }
    }

    // The course list falls back to A4.f_2.a when it was never read. The last-studied lesson has
    // no fallback and stays null.
    return TopicListQuery.Data(
        elementaryCoursesBySubjectAndGrade = elementaryCourses ?:
            A4.f_2.a(jsonReader, "elementaryCoursesBySubjectAndGrade"),
    elementaryLastStudiedLesson = lastStudiedLesson
    )
  }

  override fun b(
    jsonWriter: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: TopicListQuery.Data
  ) {
    jsonWriter.n1("elementaryCoursesBySubjectAndGrade")
    A4.b_2.a(A4.b_2.d(CourseAdapter, false, 1, null)).d(jsonWriter, customScalarAdapters,
        value.elementaryCoursesBySubjectAndGrade)
    jsonWriter.n1("elementaryLastStudiedLesson")
    A4.b_2.b(A4.b_2.d(TopicCodeAdapter, false, 1, null)).b(
        jsonWriter, customScalarAdapters,
        value.elementaryLastStudiedLesson)
  }
}
