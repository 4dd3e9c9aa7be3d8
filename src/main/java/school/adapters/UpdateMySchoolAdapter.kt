/*
 * Top-level data adapter for UpdateMySchoolMutation: it reads the required updateMySchool field
 * through MySchoolAdapter and writes it back under the same name.
 */
package school.adapters

import app.graphql.elementary.UpdateMySchoolMutation

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "CascadeIf", "USELESS_CAST")
object UpdateMySchoolAdapter : A4.a_2<UpdateMySchoolMutation.Data> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpdateMySchoolMutation.Data {
    var _updateMySchool: UpdateMySchoolMutation.UpdateMySchool? = null

    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // Here MySchoolAdapter is wrapped only by A4.b_2.c, without the A4.b_2.b layer used for
        // optional fields such as city and mySchool.
        0 -> _updateMySchool = A4.b_2.c(MySchoolAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdateMySchoolMutation.Data(
      updateMySchool = _updateMySchool ?: A4.f_2.a(reader, "updateMySchool")
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpdateMySchoolMutation.Data) {
    writer.n1("updateMySchool")
    A4.b_2.c(MySchoolAdapter, false).b(writer, customScalarAdapters, value.updateMySchool)
  }

  private val RESPONSE_NAMES = listOf("updateMySchool")
}
