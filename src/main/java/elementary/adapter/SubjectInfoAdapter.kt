/*
 * Reads and writes the Subject nested in each TopicListQuery course. Its code goes through
 * ElementarySubjectCodeAdapter as an ElementarySubjectCode and its name goes through A4.b_2.a,
 * both written in RESPONSE_FIELDS order.
 */
package elementary.adapter

import app.elementary.query.TopicListQuery
import apollo.adapter.ElementarySubjectCodeAdapter
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

object SubjectInfoAdapter : A4.a_2<TopicListQuery.Subject> {
  private val RESPONSE_FIELDS = listOf("code", "name")
  const val SIZE = 8

  override fun a(
    jsonReader: E4.f_2,
    customScalarAdapters: A4.q_2
  ): TopicListQuery.Subject {
    var code: ElementarySubjectCode? = null
    var name: String? = null
    while (true) {
      when (jsonReader.f1(RESPONSE_FIELDS)) {
        0 -> code = ElementarySubjectCodeAdapter.read(jsonReader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, so a null left by the loop is replaced by an A4.f_2.a call that
    // names the field.
    return TopicListQuery.Subject(
          code = code ?: A4.f_2.a(jsonReader, "code"),
          name = name ?: A4.f_2.a(jsonReader, "name")
        )
  }

  override fun b(
    jsonWriter: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: TopicListQuery.Subject
  ) {
    jsonWriter.n1("code")
    ElementarySubjectCodeAdapter.writeValue(jsonWriter, customScalarAdapters, value.code)
    jsonWriter.n1("name")
    A4.b_2.a.b(jsonWriter, customScalarAdapters, value.name)
  }
}
