/*
 * Wraps the page-range fragment as SchoolbookPageRange. a reads no fields of its own and passes
 * the whole object to PageRangeAdapter2, and b writes only what PageRangeAdapter2 writes.
 */
package app.course.card

import app.apollo.adapters.PageRangeAdapter2

object SchoolbookPageRangeAdapter3 : A4.a_2<BundleCardWithProgress.SchoolbookPageRange> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      BundleCardWithProgress.SchoolbookPageRange {
    // rewind so the fragment adapter reads the same object
    reader.n()
    val schoolbookPageRangeFragment = PageRangeAdapter2.a(reader, customScalarAdapters)
    return BundleCardWithProgress.SchoolbookPageRange(
        schoolbookPageRangeFragment = schoolbookPageRangeFragment
    )
  }

  override fun b(
      writer: E4.g_2,
      customScalarAdapters: A4.q_2,
      `value`: BundleCardWithProgress.SchoolbookPageRange
  ) {
    // Nothing besides PageRangeAdapter2's output is written here, so the value's key comes from
    // the caller's n1("schoolbookPageRange").
    PageRangeAdapter2.b(writer, customScalarAdapters, value.schoolbookPageRangeFragment)
  }
}
