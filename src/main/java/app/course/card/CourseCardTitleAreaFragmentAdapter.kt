/*
 * Reads and writes a CourseCardTitleAreaFragment. CourseCardFragmentAdapter calls it with the
 * reader it has just used for the card's code and mission info.
 */
package app.course.card

object CourseCardTitleAreaFragmentAdapter : A4.a_2<CourseCardTitleAreaFragment> {
  private val RESPONSE_NAMES = listOf("shortName", "subtitle")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      CourseCardTitleAreaFragment {
    var shortName: String? = null
    var subtitle: String? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> shortName = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> subtitle = A4.b_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // shortName is required and is passed to A4.f_2.a if it was never read. subtitle is read
    // through A4.b_2.i and may stay null.
    return CourseCardTitleAreaFragment(
      shortName = shortName ?: A4.f_2.a(reader, "shortName"),
      subtitle = subtitle
    )
  }

  override fun b(
      writer: E4.g_2,
      customScalarAdapters: A4.q_2,
      `value`: CourseCardTitleAreaFragment
  ) {
    writer.n1("shortName")
    A4.b_2.a.b(writer, customScalarAdapters, value.shortName)
    writer.n1("subtitle")
    A4.b_2.i.b(writer, customScalarAdapters, value.subtitle)
  }
}
