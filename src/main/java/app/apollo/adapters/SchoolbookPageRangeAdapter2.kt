/*
 * Does for Bundle's SchoolbookPageRange what SchoolbookPageRange1Adapter does for the topic's:
 * both directions pass straight to PageRangeAdapter2.
 */
package app.apollo.adapters

object SchoolbookPageRangeAdapter2 : A4.a_2<MissionDetailTopic.SchoolbookPageRange> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailTopic.SchoolbookPageRange {
    // The fragment's fields are read from the start of the object.
    reader.n()
    // a consumes no fields itself and leaves the whole object to PageRangeAdapter2; b likewise
    // writes no name before handing over.
    val schoolbookPageRangeFragment = PageRangeAdapter2.a(reader, customScalarAdapters)
    return MissionDetailTopic.SchoolbookPageRange(schoolbookPageRangeFragment)
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailTopic.SchoolbookPageRange) {
    PageRangeAdapter2.b(writer, customScalarAdapters, value.schoolbookPageRangeFragment)
  }
}
