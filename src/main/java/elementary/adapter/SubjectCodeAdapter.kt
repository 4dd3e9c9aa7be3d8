/*
 * Reads and writes an AvailableGrade, which carries a single code string, through A4.b_2.a in both
 * directions.
 */
package elementary.adapter

import app.elementary.query.MyElementarySubjectsAndGradesQuery

object SubjectCodeAdapter : A4.a_2<MyElementarySubjectsAndGradesQuery.AvailableGrade> {
  private val RESPONSE_FIELDS = listOf("code")
  const val SIZE = 8

  override fun a(
    jsonReader: E4.f_2,
    customScalarAdapters: A4.q_2
  ): MyElementarySubjectsAndGradesQuery.AvailableGrade {
    var code: String? = null
    while (true) {
      // Only index 0, the "code" entry of RESPONSE_FIELDS, stores a value, and any other result
      // from f1 ends the loop.
      when (jsonReader.f1(RESPONSE_FIELDS)) {
        0 -> code = A4.b_2.a.a(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    return MyElementarySubjectsAndGradesQuery.AvailableGrade(
          code = code ?: A4.f_2.a(jsonReader, "code")
        )
  }

  override fun b(
    jsonWriter: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: MyElementarySubjectsAndGradesQuery.AvailableGrade
  ) {
    jsonWriter.n1("code")
    A4.b_2.a.b(jsonWriter, customScalarAdapters, value.code)
  }
}
