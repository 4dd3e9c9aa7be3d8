/*
 * Wraps SearchResultCourseFragmentAdapter so that a ContentSearchResultQuery.Course holds only its
 * searchResultCourseFragment. Reading calls reader.n() before delegating, and writing passes the
 * fragment straight to the fragment adapter with no field name of its own.
 */
package app.graphql.adapter2

import app.graphql.operations.ContentSearchResultQuery

object FragmentWrapperAdapter2 : A4.a_2<ContentSearchResultQuery.Course> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ContentSearchResultQuery.Course {
    reader.n()

    val contentFragment = SearchResultCourseFragmentAdapter.a(reader, customScalarAdapters)

    return ContentSearchResultQuery.Course(
        searchResultCourseFragment = contentFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ContentSearchResultQuery.Course) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ContentSearchResultQuery.Course) {
    SearchResultCourseFragmentAdapter.write(writer, customScalarAdapters, value.searchResultCourseFragment)
  }
}
