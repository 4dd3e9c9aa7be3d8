/*
 * Reads and writes one school of CityQuery, taking code and name in any order as indexes 0 and 1
 * of RESPONSE_NAMES. It is the element adapter for the schools list.
 */
package school.adapters

import jp.ellanix.tara.original.common.elteLor.CityQuery

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "CascadeIf", "USELESS_CAST")
object SchoolCodeNameAdapter : A4.a_2<CityQuery.School> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): CityQuery.School {
    var _code: String? = null
    var _name: String? = null

    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _code = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> _name = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CityQuery.School(
      code = _code ?: A4.f_2.a(reader, "code"),
      name = _name ?: A4.f_2.a(reader, "name")
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: CityQuery.School) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
  }

  private val RESPONSE_NAMES = listOf("code", "name")
}
