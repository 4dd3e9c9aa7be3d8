/*
 * Converts ElementaryLessonCardFragment to and from the reader and writer through the a_2
 * interface. Reading loops over fields, fills local nullable slots and builds the card once the
 * reader stops reporting a known name. Writing emits the same four fields in the same order. The
 * nested progress object is handled by LessonProgressAdapter, wrapped with b_2.d and b_2.b.
 */
package feature.elementarylesson

import A4.a_2
import A4.b_2
import A4.q_2
import E4.f_2
import E4.g_2

object ElementaryLessonCardFragmentAdapter : a_2<ElementaryLessonCardFragment> {
  override fun a(reader: f_2, customScalarAdapters: q_2): ElementaryLessonCardFragment {
    var name: String? = null
    var progress: ElementaryLessonCardFragment.Progress? = null
    var thumbnailUrl: String? = null
    var isLocked: Boolean? = null

    while (true) {
      // Each index is a position in RESPONSE_NAMES (2 means thumbnailUrl, for example), and any
      // other value ends the loop.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> name = b_2.a.a(reader, customScalarAdapters)
        1 -> progress = b_2.b(b_2.d(LessonProgressAdapter, false, 1, null)).a(reader, customScalarAdapters)
        2 -> thumbnailUrl = b_2.a.a(reader, customScalarAdapters)
        3 -> isLocked = b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // If name, thumbnailUrl or isLocked is still null here, A4.f_2.a is called with that field's
    // name instead. Only progress is allowed to stay null.
    return ElementaryLessonCardFragment(
        name = name
            ?: A4.f_2.a(reader, "name"),
        progress = progress,
        thumbnailUrl = thumbnailUrl
            ?: A4.f_2.a(reader, "thumbnailUrl"),
        isLocked = isLocked
            ?: A4.f_2.a(reader, "isLocked")
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: ElementaryLessonCardFragment) {
    writer.n1("name")
    b_2.a.b(writer, customScalarAdapters, value.name)

    writer.n1("progress")
    b_2.b(b_2.d(LessonProgressAdapter, false, 1, null)).b(writer, customScalarAdapters, value.progress)

    writer.n1("thumbnailUrl")
    b_2.a.b(writer, customScalarAdapters, value.thumbnailUrl)

    writer.n1("isLocked")
    b_2.f.b(writer, customScalarAdapters, value.isLocked)
  }

  /**
   * This order must match the when branches in a, indexes 0 to 3.
   */
  private val RESPONSE_NAMES = listOf("name", "progress", "thumbnailUrl", "isLocked")
}
