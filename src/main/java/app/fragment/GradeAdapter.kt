/*
 * Reads and writes a Grade made of one required label. The read loop stops on any result other
 * than 0, and a label that is still null goes to A4.f_2.a before the Grade is built.
 */
package app.fragment

import A4.q_2

object GradeAdapter : A4.a_2<MyAlnoVioFragment.Grade> {
  override fun a(reader: E4.f_2, customScalarAdapters: q_2): MyAlnoVioFragment.Grade {
    var label: String? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> label = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (label == null) A4.f_2.a(reader, "label")

    return MyAlnoVioFragment.Grade(
        label = label
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: MyAlnoVioFragment.Grade) {
    writer.n1("label")
    A4.b_2.a.b(writer, customScalarAdapters, value.label)
  }

  private val RESPONSE_NAMES = listOf("label")
}
