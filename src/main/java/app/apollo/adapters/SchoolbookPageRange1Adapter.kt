/*
 * Handles MissionDetailTopic.SchoolbookPageRange1 by passing both directions to PageRangeAdapter2;
 * the wrapper adds no fields of its own.
 */
package app.apollo.adapters

object SchoolbookPageRange1Adapter : A4.a_2<MissionDetailTopic.SchoolbookPageRange1> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailTopic.SchoolbookPageRange1 {
    // The fragment's fields are read from the start of the object.
    reader.n()
    val schoolbookPageRangeFragment = PageRangeAdapter2.a(reader, customScalarAdapters)
    return MissionDetailTopic.SchoolbookPageRange1(schoolbookPageRangeFragment)
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailTopic.SchoolbookPageRange1) {
    // No field name is written first, so the page-range fields appear directly in the enclosing
    // object.
    PageRangeAdapter2.b(writer, customScalarAdapters, value.schoolbookPageRangeFragment)
  }
}
