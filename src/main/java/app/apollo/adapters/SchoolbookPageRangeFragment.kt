package app.apollo.adapters

/**
 * fragment SchoolbookPageRangeFragment on SchoolbookPageRange { startPage endPage }, as PageRangeAdapter2 reads it.
 */
data class SchoolbookPageRangeFragment(
  val startPage: Int,
  val endPage: Int,
) : com.apollographql.apollo.api.Fragment.Data

/** The name most of the code uses for the same fragment. */
typealias PageRange = SchoolbookPageRangeFragment
