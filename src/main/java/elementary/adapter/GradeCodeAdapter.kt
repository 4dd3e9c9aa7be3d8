/*
 * Reads and writes a MyGrade that holds only its code string, using A4.b_2.a for the value in both
 * directions.
 */
package elementary.adapter

import app.elementary.query.MyElementarySubjectsAndGradesQuery

object GradeCodeAdapter : A4.a_2<MyElementarySubjectsAndGradesQuery.MyGrade> {
  private val RESPONSE_FIELDS = listOf("code")
  const val SIZE = 8

  override fun a(
    jsonReader: E4.f_2,
    customScalarAdapters: A4.q_2
  ): MyElementarySubjectsAndGradesQuery.MyGrade {
    var code: String? = null
    while (true) {
      when (jsonReader.f1(RESPONSE_FIELDS)) {
        0 -> code = A4.b_2.a.a(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // If the loop ends before a code is read, the A4.f_2.a call receives the field name "code" in
    // its place.
    return MyElementarySubjectsAndGradesQuery.MyGrade(
          code = code ?: A4.f_2.a(jsonReader, "code")
        )
  }

  override fun b(
    jsonWriter: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: MyElementarySubjectsAndGradesQuery.MyGrade
  ) {
    jsonWriter.n1("code")
    A4.b_2.a.b(jsonWriter, customScalarAdapters, value.code)
  }
}
