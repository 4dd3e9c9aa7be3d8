/*
 * Reads and writes a SchoolbookPageRange by handing the whole object to PageRangeAdapter2,
 * imported under the alias SchoolbookPageRangeFragmentAdapter. The method b writes no field name
 * of its own, so the fragment adapter decides the output.
 */
package app.apollo.adapters

import app.apollo.adapters.PageRangeAdapter2 as SchoolbookPageRangeFragmentAdapter

object SchoolbookPageRangeAdapter : A4.a_2<MissionDetailBundle.SchoolbookPageRange> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      MissionDetailBundle.SchoolbookPageRange {
    // Read the fragment from the start of the object
    reader.n()
    return MissionDetailBundle.SchoolbookPageRange(
      schoolbookPageRangeFragment = SchoolbookPageRangeFragmentAdapter.a(reader, customScalarAdapters)
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: MissionDetailBundle.SchoolbookPageRange
  ) {
    SchoolbookPageRangeFragmentAdapter.b(writer, customScalarAdapters, value.schoolbookPageRangeFragment)
  }
}
