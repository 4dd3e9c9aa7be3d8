/*
 * Reads and writes the updateMySchool payload of UpdateMySchoolMutation. The single optional
 * mySchool field goes to MySchoolTypeAdapter, which needs the buffered form so it can rewind.
 */
package school.adapters

import app.graphql.elementary.UpdateMySchoolMutation

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "CascadeIf", "USELESS_CAST")
object MySchoolAdapter : A4.a_2<UpdateMySchoolMutation.UpdateMySchool> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpdateMySchoolMutation.UpdateMySchool {
    // Remains null when the field is absent or the loop ends early; unlike updateMySchool one
    // level up, no fallback is applied.
    var _mySchool: UpdateMySchoolMutation.MySchool? = null

    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // Buffered so the object can be read again after its typename
        0 -> _mySchool = A4.b_2.b(A4.b_2.c(MySchoolTypeAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdateMySchoolMutation.UpdateMySchool(
      mySchool = _mySchool
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpdateMySchoolMutation.UpdateMySchool) {
    writer.n1("mySchool")
    A4.b_2.b(A4.b_2.c(MySchoolTypeAdapter, true)).b(writer, customScalarAdapters, value.mySchool)
  }

  private val RESPONSE_NAMES = listOf("mySchool")
}
