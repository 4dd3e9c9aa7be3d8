/*
 * Moves a MissionDetailTopic.Lesson between reader and writer. a loops over code, name and labels,
 * then PlayTimeLabelFragmentAdapter reads the same object a second time. b writes the three fields
 * followed by the fragment's fields.
 */
package app.apollo.adapters

import app.playtime.label.PlayTimeLabelFragmentAdapter

object LessonAdapter : A4.a_2<MissionDetailTopic.Lesson> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailTopic.Lesson {
    var code: String? = null
    var name: String? = null
    var labels: List<String>? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        2 -> labels = A4.b_2.a(A4.b_2.a).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment's fields are read again from the start of the same object.
    reader.n()
    // Lesson keeps this result without a fallback, and the required-field checks below run only
    // after this pass.
    val playTimeLabelFragment = PlayTimeLabelFragmentAdapter.a(reader, customScalarAdapters)

    return MissionDetailTopic.Lesson(
        code = code ?: A4.f_2.a(reader, "code"),
        name = name ?: A4.f_2.a(reader, "name"),
        labels = labels ?: A4.f_2.a(reader, "labels"),
        playTimeLabelFragment = playTimeLabelFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailTopic.Lesson) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("labels")
    A4.b_2.a(A4.b_2.a).d(writer, customScalarAdapters, value.labels)

    // With no writer.n1 before this call, the fragment's fields sit beside code, name and labels
    // rather than under a key of their own.
    PlayTimeLabelFragmentAdapter.b(writer, customScalarAdapters, value.playTimeLabelFragment)
  }

  private val RESPONSE_NAMES = listOf("code", "name", "labels")
}
