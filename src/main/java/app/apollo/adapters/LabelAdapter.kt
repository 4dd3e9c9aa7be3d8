/*
 * Reads and writes a MissionDetailTopic.Label, whose only field is name.
 */
package app.apollo.adapters

object LabelAdapter : A4.a_2<MissionDetailTopic.Label> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionDetailTopic.Label {
    var name: String? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the loop ends before name appears, for example on an empty object, A4.f_2.a receives
    // "name".
    return MissionDetailTopic.Label(
        name = name ?: A4.f_2.a(reader, "name")
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: MissionDetailTopic.Label) {
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
  }

  private val RESPONSE_NAMES = listOf("name")
}
