/*
 * Reads and writes a city's schools list, passing each element to SchoolCodeNameAdapter.
 * CityAdapter reaches it for the city field.
 */
package school.adapters

import jp.ellanix.tara.original.common.elteLor.CityQuery

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "CascadeIf", "USELESS_CAST")
object SchoolListAdapter : A4.a_2<CityQuery.City> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): CityQuery.City {
    var _schools: List<CityQuery.School>? = null

    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // List of non-null school objects
        0 -> _schools = A4.b_2.a(A4.b_2.c(SchoolCodeNameAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CityQuery.City(
      schools = _schools ?: A4.f_2.a(reader, "schools")
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: CityQuery.City) {
    writer.n1("schools")
    A4.b_2.a(A4.b_2.c(SchoolCodeNameAdapter, false)).d(writer, customScalarAdapters, value.schools)
  }

  private val RESPONSE_NAMES = listOf("schools")
}
