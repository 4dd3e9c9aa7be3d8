/*
 * Writes the cityCode variable of a CityQuery by emitting the name "cityCode" and then the value
 * through A4.b_2.a.
 */
package school.adapters

import jp.ellanix.tara.original.common.elteLor.CityQuery

object CityCodeVariablesAdapter {
  fun writeVariables(
    writer: E4.g_2,
    value: CityQuery,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean,
  ) {
    val __cityCode = value.cityCode
    writer.n1("cityCode")
    A4.b_2.a.b(writer, customScalarAdapters, __cityCode)
  }
}
