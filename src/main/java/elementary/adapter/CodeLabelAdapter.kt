/*
 * Reads a LowerElementaryGrade's code and label strings from the reader and writes them back as
 * name and value pairs, using the same A4.b_2.a adapter in both directions.
 */
package elementary.adapter

import app.elementary.query.MyElementarySubjectsAndGradesQuery

object CodeLabelAdapter : A4.a_2<MyElementarySubjectsAndGradesQuery.LowerElementaryGrade> {
  private val RESPONSE_FIELDS = listOf("code", "label")
  const val SIZE = 8

  override fun a(
    jsonReader: E4.f_2,
    customScalarAdapters: A4.q_2
  ): MyElementarySubjectsAndGradesQuery.LowerElementaryGrade {
    var code: String? = null
    var label: String? = null
    while (true) {
      // Branch numbers are positions in RESPONSE_FIELDS, so reordering that list changes which
      // variable gets each value. Any other result ends the loop.
      when (jsonReader.f1(RESPONSE_FIELDS)) {
        0 -> code = A4.b_2.a.a(jsonReader, customScalarAdapters)
        1 -> label = A4.b_2.a.a(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // Either string left null by the loop is replaced by the A4.f_2.a call given that field's
    // name.
    return MyElementarySubjectsAndGradesQuery.LowerElementaryGrade(
          code = code ?: A4.f_2.a(jsonReader, "code"),
          label = label ?: A4.f_2.a(jsonReader, "label")
        )
  }

  override fun b(
    jsonWriter: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: MyElementarySubjectsAndGradesQuery.LowerElementaryGrade
  ) {
    jsonWriter.n1("code")
    val adapters = A4.b_2.a
    adapters.b(jsonWriter, customScalarAdapters, value.code)
    jsonWriter.n1("label")
    adapters.b(jsonWriter, customScalarAdapters, value.label)
  }
}
