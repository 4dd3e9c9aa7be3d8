/*
 * Does the same job as ElementaryTopicAdapter, but builds
 * SelectedStartMissionFragment.ElementaryTopic, the topic type held directly by the
 * selected-mission fragment.
 */
package startmission

import A4.q_2

object ElementaryTopicSummaryAdapter : A4.a_2<SelectedStartMissionFragment.ElementaryTopic> {
  private val FIELD_NAMES: List<String> = listOf(
    "code",
    "name",
  )

  override fun a(reader: E4.f_2, customScalarAdapters: q_2): SelectedStartMissionFragment.ElementaryTopic {
    var code: String? = null
    var name: String? = null

    // Fields may arrive in any order, and the loop ends on the first index outside 0 and 1.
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
    return SelectedStartMissionFragment.ElementaryTopic(
      code = code,
      name = name
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: SelectedStartMissionFragment.ElementaryTopic) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
  }
}
