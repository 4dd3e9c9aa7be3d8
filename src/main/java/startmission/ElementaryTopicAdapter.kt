/*
 * Reads and writes ChangeStartMissionConfirmDialogFragment.ElementaryTopic, the optional topic
 * nested in the confirm dialog data. Reading stores code or name by its position in FIELD_NAMES
 * and stops at any other index. Both fields are required, so each missing one is reported through
 * A4.f_2.a. Writing emits code, then name.
 */
package startmission

import A4.q_2

object ElementaryTopicAdapter : A4.a_2<ChangeStartMissionConfirmDialogFragment.ElementaryTopic> {
  private val FIELD_NAMES: List<String> = listOf(
    "code",
    "name",
  )

  override fun a(reader: E4.f_2, customScalarAdapters: q_2): ChangeStartMissionConfirmDialogFragment.ElementaryTopic {
    var code: String? = null
    var name: String? = null

    while(true) {
      when (reader.f1(FIELD_NAMES)) {
        0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (code == null) {
      A4.f_2.a(reader, "code")
    }
    if (name == null) {
      A4.f_2.a(reader, "name")
    }
    return ChangeStartMissionConfirmDialogFragment.ElementaryTopic(
      code = code,
      name = name
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: ChangeStartMissionConfirmDialogFragment.ElementaryTopic) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
  }
}
