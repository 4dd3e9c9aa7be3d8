/*
 * Reads and writes the data object of CityQuery, which holds one optional city whose contents are
 * handled by SchoolListAdapter.
 */
package school.adapters

import jp.ellanix.tara.original.common.elteLor.CityQuery

@Suppress("DEPRECATION", "UNUSED_ANONYMOUS_PARAMETER", "CascadeIf", "USELESS_CAST")
object CityAdapter : A4.a_2<CityQuery.Data> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): CityQuery.Data {
    // Stays null when no city value is read, and CityQuery.Data receives that null as is, with no
    // missing-field fallback.
    var _city: CityQuery.City? = null

    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _city = A4.b_2.b(A4.b_2.c(SchoolListAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CityQuery.Data(
      city = _city
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: CityQuery.Data) {
    writer.n1("city")
    A4.b_2.b(A4.b_2.c(SchoolListAdapter, false)).b(writer, customScalarAdapters, value.city)
  }

  private val RESPONSE_NAMES = listOf("city")
}
