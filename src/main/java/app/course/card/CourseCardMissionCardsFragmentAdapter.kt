/*
 * Reads and writes a MissionCardList from its single "missions" field, handing each element to
 * MissionItemAdapter. Unlike the adapters that use it, a never calls reader.n() and reads no
 * fragment of its own.
 */
package app.course.card

object CourseCardMissionCardsFragmentAdapter : A4.a_2<MissionCardList> {
  private val RESPONSE_NAMES = listOf("missions")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      MissionCardList {
    var missions: List<MissionCardList.MissionCardItem>? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> missions = A4.b_2.a(A4.b_2.c(MissionItemAdapter, true)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return MissionCardList(
        missions = missions ?: A4.f_2.a(reader, "missions")
    )
  }

  override fun b(
      writer: E4.g_2,
      customScalarAdapters: A4.q_2,
      `value`: MissionCardList
  ) {
    writer.n1("missions")
    A4.b_2.a(A4.b_2.c(MissionItemAdapter, true)).b(writer, customScalarAdapters, value.missions)
  }
}
