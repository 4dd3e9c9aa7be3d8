/*
 * Maps one ElementaryCoursesBySubjectAndGrade, with its nested subject and topic list, between the
 * reader or writer and the query model. Strings use A4.b_2.a. The subject goes through
 * SubjectInfoAdapter, each topic goes through TopicAdapter wrapped by A4.b_2.c, and credit uses
 * A4.b_2.i. The writer emits the five fields in the order of RESPONSE_FIELDS.
 */
package elementary.adapter

import app.elementary.query.TopicListQuery

object CourseAdapter : A4.a_2<TopicListQuery.ElementaryCoursesBySubjectAndGrade> {
  private val RESPONSE_FIELDS = listOf("code", "name", "subject", "topics", "credit")
  const val SIZE = 8

  override fun a(
    jsonReader: E4.f_2,
    customScalarAdapters: A4.q_2
  ): TopicListQuery.ElementaryCoursesBySubjectAndGrade {
    var code: String? = null
    var name: String? = null
    var subject: TopicListQuery.Subject? = null
    var topics: List<TopicListQuery.Topic>? = null
    var credit: String? = null
    while (true) {
      when (jsonReader.f1(RESPONSE_FIELDS)) {
        0 -> code = A4.b_2.a.a(jsonReader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(jsonReader, customScalarAdapters)
        // The same wrapper chain around SubjectInfoAdapter is built again in b, so a change here
        // belongs there too.
        2 -> subject = A4.b_2.d(SubjectInfoAdapter, false, 1, null).a(jsonReader, customScalarAdapters)
        3 -> topics =
            A4.b_2.a(A4.b_2.c(TopicAdapter, true)).a(jsonReader, customScalarAdapters)
        4 -> credit = A4.b_2.i.a(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // Only credit has no A4.f_2.a fallback, so a response without it yields a course whose credit
    // is null.
    return TopicListQuery.ElementaryCoursesBySubjectAndGrade(
          code = code ?: A4.f_2.a(jsonReader, "code"),
          name = name ?: A4.f_2.a(jsonReader, "name"),
          subject = subject ?: A4.f_2.a(jsonReader, "subject"),
          topics = topics ?: A4.f_2.a(jsonReader, "topics"),
          credit = credit
        )
  }

  override fun b(
    jsonWriter: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: TopicListQuery.ElementaryCoursesBySubjectAndGrade
  ) {
    jsonWriter.n1("code")
    val adapters = A4.b_2.a
    adapters.b(jsonWriter, customScalarAdapters, value.code)
    jsonWriter.n1("name")
    adapters.b(jsonWriter, customScalarAdapters, value.name)
    jsonWriter.n1("subject")
    A4.b_2.d(SubjectInfoAdapter, false, 1, null).b(jsonWriter, customScalarAdapters, value.subject)
    jsonWriter.n1("topics")
    A4.b_2.a(A4.b_2.c(TopicAdapter, true)).d(jsonWriter, customScalarAdapters,
        value.topics)
    jsonWriter.n1("credit")
    A4.b_2.i.b(jsonWriter, customScalarAdapters, value.credit)
  }
}
