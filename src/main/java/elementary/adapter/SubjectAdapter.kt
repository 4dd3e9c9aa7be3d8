/*
 * Reads and writes one ElementaryAllSubject. Its availableGrades list is handled item by item with
 * SubjectCodeAdapter, its code is an ElementarySubjectCode handled by
 * ElementarySubjectCodeAdapter, and its name is a string. The writer follows RESPONSE_FIELDS
 * order, and every field has an A4.f_2.a fallback when unread.
 */
package elementary.adapter

import app.elementary.query.MyElementarySubjectsAndGradesQuery
import apollo.adapter.ElementarySubjectCodeAdapter
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

object SubjectAdapter : A4.a_2<MyElementarySubjectsAndGradesQuery.ElementaryAllSubject> {
  private val RESPONSE_FIELDS = listOf("availableGrades", "code", "name")
  const val SIZE = 8

  override fun a(
    jsonReader: E4.f_2,
    customScalarAdapters: A4.q_2
  ): MyElementarySubjectsAndGradesQuery.ElementaryAllSubject {
    var availableGrades: List<MyElementarySubjectsAndGradesQuery.AvailableGrade>? = null
    var code: ElementarySubjectCode? = null
    var name: String? = null
    while (true) {
      when (jsonReader.f1(RESPONSE_FIELDS)) {
        0 -> availableGrades =
            A4.b_2.a(A4.b_2.d(SubjectCodeAdapter, false, 1, null)).a(jsonReader,
                customScalarAdapters)
        // The code has the type ElementarySubjectCode, so both here and in b it goes through
        // ElementarySubjectCodeAdapter instead of the A4.b_2.a call used for the string fields.
        1 -> code = ElementarySubjectCodeAdapter.read(jsonReader, customScalarAdapters)
        2 -> name = A4.b_2.a.a(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    return MyElementarySubjectsAndGradesQuery.ElementaryAllSubject(
          availableGrades = availableGrades ?: A4.f_2.a(jsonReader, "availableGrades"),
          code = code ?: A4.f_2.a(jsonReader, "code"),
          name = name ?: A4.f_2.a(jsonReader, "name")
        )
  }

  override fun b(
    jsonWriter: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: MyElementarySubjectsAndGradesQuery.ElementaryAllSubject
  ) {
    jsonWriter.n1("availableGrades")
    // The list write repeats the read side's wrapper chain around SubjectCodeAdapter, so the two
    // must be changed together.
    A4.b_2.a(A4.b_2.d(SubjectCodeAdapter, false, 1, null)).d(jsonWriter, customScalarAdapters,
        value.availableGrades)
    jsonWriter.n1("code")
    ElementarySubjectCodeAdapter.writeValue(jsonWriter, customScalarAdapters, value.code)
    jsonWriter.n1("name")
    A4.b_2.a.b(jsonWriter, customScalarAdapters, value.name)
  }
}
