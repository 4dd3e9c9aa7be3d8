/*
 * Reads and writes the School part of mySchool, which holds only the code field.
 * MySchoolTypeAdapter calls it on the rewound reader and when writing.
 */
package school.adapters

import app.graphql.elementary.UpdateMySchoolMutation

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "CascadeIf", "USELESS_CAST")
object SchoolCodeAdapter : A4.a_2<UpdateMySchoolMutation.OnSchool> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpdateMySchoolMutation.OnSchool {
    var _code: String? = null

    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _code = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdateMySchoolMutation.OnSchool(
      code = _code ?: A4.f_2.a(reader, "code")
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpdateMySchoolMutation.OnSchool) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
  }

  private val RESPONSE_NAMES = listOf("code")
}
