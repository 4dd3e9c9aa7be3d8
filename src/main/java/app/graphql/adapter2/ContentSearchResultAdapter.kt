/*
 * Converts the Data of ContentSearchResultQuery to and from its single "contentSearchResult"
 * field. The nested value goes to CourseCountAdapter through the A4.b_2.d wrapper, in both a and
 * writeValue.
 */
package app.graphql.adapter2

import app.graphql.operations.ContentSearchResultQuery

object ContentSearchResultAdapter : A4.a_2<ContentSearchResultQuery.Data> {

  private val RESPONSE_NAMES = listOf(
      "contentSearchResult"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ContentSearchResultQuery.Data {
    var contentSearchResult: ContentSearchResultQuery.ContentSearchResult? = null
    // The body runs each time reader.f1 returns 0, the position of the only entry in
    // RESPONSE_NAMES, and any other value ends the loop. A repeated field keeps its last value.
    while (reader.f1(RESPONSE_NAMES) == 0) {
      contentSearchResult = A4.b_2.d(CourseCountAdapter, false, 1, null).a(reader, customScalarAdapters)
    }

    if (contentSearchResult == null) {
      A4.f_2.a(reader, "contentSearchResult")
    }

    return ContentSearchResultQuery.Data(
        contentSearchResult = contentSearchResult
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ContentSearchResultQuery.Data) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ContentSearchResultQuery.Data) {
    writer.n1("contentSearchResult")
    A4.b_2.d(CourseCountAdapter, false, 1, null).b(writer, customScalarAdapters, value.contentSearchResult)
  }
}
