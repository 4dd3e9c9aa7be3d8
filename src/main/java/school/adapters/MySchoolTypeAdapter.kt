/*
 * Turns a mySchool object into its typename plus an optional School part by reading the object
 * twice: first only for __typename, then, when the type check passes, again through
 * SchoolCodeAdapter. Writing mirrors this, emitting __typename and then the School fields in the
 * same object.
 */
package school.adapters

import app.graphql.elementary.UpdateMySchoolMutation

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "CascadeIf", "USELESS_CAST")
object MySchoolTypeAdapter : A4.a_2<UpdateMySchoolMutation.MySchool> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpdateMySchoolMutation.MySchool {
    var __typename: String? = null
    var _onSchool: UpdateMySchoolMutation.OnSchool? = null

    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> __typename = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing typename is an error, because the School check depends on it.
    val typename = __typename ?: throw IllegalStateException("__typename was not found")

    // Only read the School fields when the object's typename matches
    if (A4.l_2.b(A4.l_2.e("School"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      // Re-read the same object for the School fields
      reader.n()
      _onSchool = SchoolCodeAdapter.a(reader, customScalarAdapters)
    }
    return UpdateMySchoolMutation.MySchool(
      __typename = typename,
      onSchool = _onSchool,
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpdateMySchoolMutation.MySchool) {
    writer.n1("__typename")
    A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // No field name is written first, so code lands beside __typename rather than in a nested
    // object.
    if (value.onSchool != null) {
      SchoolCodeAdapter.b(writer, customScalarAdapters, value.onSchool)
    }
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
