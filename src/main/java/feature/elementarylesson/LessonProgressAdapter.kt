/*
 * Converts the progress part of a lesson card, whose only field is status, using
 * LessonProgressStatusAdapter in both directions. Reading loops until the reader reports a name
 * outside RESPONSE_NAMES.
 */
package feature.elementarylesson

import A4.a_2
import A4.q_2
import E4.f_2
import E4.g_2
import apollo.adapter.LessonProgressStatusAdapter
import jp.ellanix.tara.core.apolloSchema.type.LessonProgressStatus

object LessonProgressAdapter : a_2<ElementaryLessonCardFragment.Progress> {
  override fun a(reader: f_2, customScalarAdapters: q_2): ElementaryLessonCardFragment.Progress {
    var status: LessonProgressStatus? = null

    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> status = LessonProgressStatusAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // If no status was read, A4.f_2.a is called with the field name "status" instead of building a
    // Progress with a null value.
    return ElementaryLessonCardFragment.Progress(
        status = status
            ?: A4.f_2.a(reader, "status")
    )
  }

  override fun b(writer: g_2, customScalarAdapters: q_2, value: ElementaryLessonCardFragment.Progress) {
    writer.n1("status")
    LessonProgressStatusAdapter.b(writer, customScalarAdapters, value.status)
  }

  private val RESPONSE_NAMES = listOf("status")
}
