/*
 * Maps the MyElementarySubjectsAndGradesQuery result, made of the elementaryAllSubjects list, a
 * single myGrade and the lowerElementaryGrades list, to and from the reader and writer. Each part
 * is delegated to SubjectAdapter, GradeCodeAdapter or CodeLabelAdapter, each wrapped by A4.b_2.d,
 * and A4.b_2.a goes around the two list elements. Fields are written in RESPONSE_FIELDS order.
 */
package elementary.adapter

import app.elementary.query.MyElementarySubjectsAndGradesQuery

object GradeSummaryAdapter : A4.a_2<MyElementarySubjectsAndGradesQuery.Data> {
  private val RESPONSE_FIELDS = listOf("elementaryAllSubjects", "myGrade", "lowerElementaryGrades")
  const val SIZE = 8

  override fun a(
    jsonReader: E4.f_2,
    customScalarAdapters: A4.q_2
  ): MyElementarySubjectsAndGradesQuery.Data {
    var elementaryAllSubjects: List<MyElementarySubjectsAndGradesQuery.ElementaryAllSubject>? = null
    var myGrade: MyElementarySubjectsAndGradesQuery.MyGrade? = null
    var lowerElementaryGrades: List<MyElementarySubjectsAndGradesQuery.LowerElementaryGrade>? =
        null
    while (true) {
      // Branches 0 to 2 follow the order of RESPONSE_FIELDS. A field whose branch never runs
      // leaves its variable null until the fallbacks below.
      when (jsonReader.f1(RESPONSE_FIELDS)) {
        0 -> elementaryAllSubjects =
            A4.b_2.a(A4.b_2.d(SubjectAdapter, false, 1, null)).a(jsonReader, customScalarAdapters)
        1 -> myGrade = A4.b_2.d(GradeCodeAdapter, false, 1, null).a(jsonReader, customScalarAdapters)
        2 -> lowerElementaryGrades =
            A4.b_2.a(A4.b_2.d(CodeLabelAdapter, false, 1, null)).a(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required here, so each null one is replaced by an A4.f_2.a call
    // carrying that field's name.
    return MyElementarySubjectsAndGradesQuery.Data(
          elementaryAllSubjects = elementaryAllSubjects ?:
              A4.f_2.a(jsonReader, "elementaryAllSubjects"),
          myGrade = myGrade ?: A4.f_2.a(jsonReader, "myGrade"),
          lowerElementaryGrades = lowerElementaryGrades ?:
              A4.f_2.a(jsonReader, "lowerElementaryGrades")
        )
  }

  override fun b(
    jsonWriter: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: MyElementarySubjectsAndGradesQuery.Data
  ) {
    jsonWriter.n1("elementaryAllSubjects")
    A4.b_2.a(A4.b_2.d(SubjectAdapter, false, 1, null)).d(jsonWriter, customScalarAdapters,
        value.elementaryAllSubjects)
    jsonWriter.n1("myGrade")
    A4.b_2.d(GradeCodeAdapter, false, 1, null).b(jsonWriter, customScalarAdapters, value.myGrade)
    jsonWriter.n1("lowerElementaryGrades")
    A4.b_2.a(A4.b_2.d(CodeLabelAdapter, false, 1, null)).d(jsonWriter, customScalarAdapters,
        value.lowerElementaryGrades)
  }
}
