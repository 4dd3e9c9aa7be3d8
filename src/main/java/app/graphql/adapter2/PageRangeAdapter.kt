/*
 * Converts the page-range object of AlnoVioGalsaFenQuery, made of a nested subject plus start and
 * end page numbers, all required. fromJson accepts the three keys in any order. It passes the
 * subject to SubjectCodeAdapter4 through an obj wrapper and the pages to the int adapter. toJson
 * always writes them in the order subject, startPage, endPage.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import app.context.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.AlnoVioGalsaFenQuery

object PageRangeAdapter : Adapter<AlnoVioGalsaFenQuery.PageRange> {
  /**
   * The indices 0, 1 and 2 returned by selectName select the branches below in this order.
   */
  val RESPONSE_NAMES: List<String> = listOf("subject", "startPage", "endPage")

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlnoVioGalsaFenQuery.PageRange {
    var subject: AlnoVioGalsaFenQuery.Subject? = null
    var startPage: Int? = null
    var endPage: Int? = null
    while (true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        0 -> subject = Adapters.obj(SubjectCodeAdapter4).fromJson(jsonReader, customScalarAdapters)
        1 -> startPage = Adapters.IntAdapter.fromJson(jsonReader, customScalarAdapters)
        2 -> endPage = Adapters.IntAdapter.fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // Named arguments are evaluated top to bottom. For example, {"startPage":3,"endPage":7}
    // without "subject" leaves subject null, so missingField is called for "subject" before the
    // pages are checked. With all three keys present, the result holds startPage 3 and endPage 7.
    return AlnoVioGalsaFenQuery.PageRange(
            subject = subject ?: Assertions.missingField(jsonReader, "subject"),
            startPage = startPage ?: Assertions.missingField(jsonReader, "startPage"),
            endPage = endPage ?: Assertions.missingField(jsonReader, "endPage")
    )
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlnoVioGalsaFenQuery.PageRange) {
    jsonWriter.name("subject")
    Adapters.obj(SubjectCodeAdapter4).toJson(jsonWriter, customScalarAdapters, value.subject)
    jsonWriter.name("startPage")
    Adapters.IntAdapter.toJson(jsonWriter, customScalarAdapters, value.startPage)
    jsonWriter.name("endPage")
    Adapters.IntAdapter.toJson(jsonWriter, customScalarAdapters, value.endPage)
  }
}
