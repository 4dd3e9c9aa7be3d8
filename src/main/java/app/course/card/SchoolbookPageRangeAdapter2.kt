/*
 * Converts BundleCard.SchoolbookPageRange to and from the fragment handled by PageRangeAdapter2,
 * which is imported here under the name SchoolbookPageRangeFragmentAdapter. It has no fields of
 * its own, and BundleCardAdapter names the slot before calling it.
 */
package app.course.card

import app.apollo.adapters.PageRangeAdapter2 as SchoolbookPageRangeFragmentAdapter

object SchoolbookPageRangeAdapter2 : A4.a_2<BundleCard.SchoolbookPageRange> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): BundleCard.SchoolbookPageRange {
        // Rewind so the fragment adapter reads the same object again.
        reader.n()
		val schoolbookPageRangeFragment = SchoolbookPageRangeFragmentAdapter.a(reader, customScalarAdapters)
        return BundleCard.SchoolbookPageRange(schoolbookPageRangeFragment = schoolbookPageRangeFragment)
    }

    /**
     * Only BundleCard.SchoolbookPageRange is handled here. BundleCardWithProgress has its own
     * nested type, which this adapter does not produce.
     */
    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: BundleCard.SchoolbookPageRange) {
        SchoolbookPageRangeFragmentAdapter.b(writer, customScalarAdapters, value.schoolbookPageRangeFragment)
    }
}
