/*
 * Lets a bundle item be read and written as BundleCardAdapter's fragment. The method a hands the
 * same reader on to it, and b forwards the card without writing any field name itself.
 */
package app.apollo.adapters

import app.course.card.BundleCardAdapter

object BundleItemAdapter : A4.a_2<LessonEdgeMeta.BundleItem> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      LessonEdgeMeta.BundleItem {
    // Read the fragment from the start of the object
    reader.n()
    return LessonEdgeMeta.BundleItem(
      bundleCard = BundleCardAdapter.a(reader, customScalarAdapters)
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: LessonEdgeMeta.BundleItem
  ) {
    BundleCardAdapter.b(writer, customScalarAdapters, value.bundleCard)
  }
}
