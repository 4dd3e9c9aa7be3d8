/*
 * Handles MissionDetailNewestLesson with the same steps as LessonAdapter. a runs a loop over code,
 * name and labels, then PlayTimeLabelFragmentAdapter reads the same object a second time. When
 * writing, the fragment's fields are placed after labels.
 */
package app.apollo.adapters

import app.playtime.label.PlayTimeLabelFragmentAdapter

object LessonDataAdapter : A4.a_2<MissionDetailNewestLesson> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailNewestLesson {
    var code: String? = null
    var name: String? = null
    var labels: List<String>? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        // labels, a List<String>, goes through the same wrapper chain here and in b, so both
        // directions agree.
        2 -> labels = A4.b_2.a(A4.b_2.a).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment's fields are read again from the start of the same object.
    reader.n()
    val playTimeLabelFragment = PlayTimeLabelFragmentAdapter.a(reader, customScalarAdapters)

    return MissionDetailNewestLesson(
        code = code ?: A4.f_2.a(reader, "code"), name = name ?: A4.f_2.a(reader, "name"), labels = labels ?: A4.f_2.a(reader, "labels"),
        playTimeLabelFragment = playTimeLabelFragment,
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailNewestLesson) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("labels")
    A4.b_2.a(A4.b_2.a).d(writer, customScalarAdapters, value.labels)

    // The fragment's fields are written without a name of their own, mirroring how a reads them
    // from the same object.
    PlayTimeLabelFragmentAdapter.b(writer, customScalarAdapters, value.playTimeLabelFragment)
  }

  private val RESPONSE_NAMES = listOf("code", "name", "labels")
}
