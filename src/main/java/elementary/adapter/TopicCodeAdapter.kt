/*
 * Reads and writes the ElementaryLastStudiedLesson, which holds only a topicCode string, through
 * A4.b_2.a. ElementaryCoursesAdapter uses it for its optional last-studied lesson.
 */
package elementary.adapter

import app.elementary.query.TopicListQuery

object TopicCodeAdapter : A4.a_2<TopicListQuery.ElementaryLastStudiedLesson> {
  private val RESPONSE_FIELDS = listOf("topicCode")
  const val SIZE = 8

  override fun a(
    jsonReader: E4.f_2,
    customScalarAdapters: A4.q_2
  ): TopicListQuery.ElementaryLastStudiedLesson {
    var topicCode: String? = null
    while (true) {
      when (jsonReader.f1(RESPONSE_FIELDS)) {
        0 -> topicCode = A4.b_2.a.a(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // An unread topicCode falls back to A4.f_2.a with the name "topicCode".
    return TopicListQuery.ElementaryLastStudiedLesson(topicCode = topicCode ?: A4.f_2.a(jsonReader, "topicCode"))
  }

  override fun b(
    jsonWriter: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: TopicListQuery.ElementaryLastStudiedLesson
  ) {
    jsonWriter.n1("topicCode")
    A4.b_2.a.b(jsonWriter, customScalarAdapters, value.topicCode)
  }
}
