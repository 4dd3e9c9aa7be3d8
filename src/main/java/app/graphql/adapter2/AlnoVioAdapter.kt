/*
 * Reads and writes AlnoVioGalsaFenQuery.MyUpcomingAlnoVio, made of an id, an alnoVioKind and a
 * list of page ranges. a(...) keeps each field in a nullable local, picked by the index reader.f1
 * returns for RESPONSE_NAMES, and checks all three only after the loop. b(...) writes the same
 * three keys in the same order. It wraps NameAdapter and PageRangeAdapter exactly as the read side
 * does, so the two directions stay matched.
 */
package app.graphql.adapter2

import app.graphql.operations.AlnoVioGalsaFenQuery

internal object AlnoVioAdapter : A4.a_2<AlnoVioGalsaFenQuery.MyUpcomingAlnoVio> {
      override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
      ): AlnoVioGalsaFenQuery.MyUpcomingAlnoVio {
        var _id: String? = null
        var _alnoVioKind: AlnoVioGalsaFenQuery.AlnoVioKind? = null
        var _pageRanges: List<AlnoVioGalsaFenQuery.PageRange>? = null
        while (true) {
          // Branch numbers follow the positions in RESPONSE_NAMES, so a result of 2 means
          // "pageRanges". Reordering that list without changing these branches would store values
          // in the wrong field.
          when (reader.f1(RESPONSE_NAMES)) {
            0 -> _id = A4.b_2.a.a(reader, customScalarAdapters)
            1 -> _alnoVioKind = A4.b_2.d(NameAdapter, false, 1, null).a(reader, customScalarAdapters)
            2 -> _pageRanges = A4.b_2.a(A4.b_2.d(PageRangeAdapter, false, 1, null)).a(reader, customScalarAdapters)
            else -> break
          }
        }
        // The checks run only after the whole loop, so the three keys may arrive in any order
        // before they are validated.
        val id = _id
        if (id == null) {
          A4.f_2.a(reader, "id")
        }
        val alnoVioKind = _alnoVioKind
        if (alnoVioKind == null) {
          A4.f_2.a(reader, "alnoVioKind")
        }
        val pageRanges = _pageRanges
        if (pageRanges == null) {
          A4.f_2.a(reader, "pageRanges")
        }
        return AlnoVioGalsaFenQuery.MyUpcomingAlnoVio(
          id = id,
          alnoVioKind = alnoVioKind,
          pageRanges = pageRanges
        )
      }

      override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: AlnoVioGalsaFenQuery.MyUpcomingAlnoVio,
      ) {
        writer.n1("id")
        A4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.n1("alnoVioKind")
        // NameAdapter handles alnoVioKind on both read and write.
        A4.b_2.d(NameAdapter, false, 1, null).b(writer, customScalarAdapters, value.alnoVioKind)
        writer.n1("pageRanges")
        A4.b_2.a(A4.b_2.d(PageRangeAdapter, false, 1, null)).d(writer, customScalarAdapters, value.pageRanges)
    }

    private val RESPONSE_NAMES = listOf(
        "id",
        "alnoVioKind",
        "pageRanges",
    )
}
